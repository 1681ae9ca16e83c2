/*
 * Stores and reads per-origin site permission rows in the site_permissions table of a Room
 * database. The constructor builds the insert, update and delete adapters and the delete-all
 * statement once, and each write method reuses one of them inside its own transaction. Each read
 * runs a SELECT, looks up the columns by name and builds SitePermissionsEntity objects. One
 * StatusConverter turns status values into integers when writing and back into Status or
 * AutoplayStatus when reading, so stored rows only read back correctly while that mapping stays
 * the same.
 */
package mozilla.components.feature.sitepermissions.db;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mozilla.components.concept.engine.permission.SitePermissions;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SitePermissionsDao_Impl implements SitePermissionsDao {
  // The database that every adapter, shared statement and query in this class is bound to; the
  // constructor passes it to each of them.
  private final RoomDatabase __db;

  // Runs an INSERT OR ABORT, so a row that breaks a table constraint makes the insert throw
  // instead of replacing the existing row.
  private final EntityInsertionAdapter<SitePermissionsEntity> __insertionAdapterOfSitePermissionsEntity;

  // Deletes rows matched by origin alone; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<SitePermissionsEntity> __deletionAdapterOfSitePermissionsEntity;

  // Rewrites every column of the row whose origin equals the entity's origin.
  private final EntityDeletionOrUpdateAdapter<SitePermissionsEntity> __updateAdapterOfSitePermissionsEntity;

  // Holds the unconditional delete, acquired and released around each deleteAllSitePermissions
  // call so the prepared statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSitePermissions;

  // The same converter instance serves the three binders and the three row readers, so writes and
  // reads always use one integer mapping.
  private final StatusConverter __statusConverter = new StatusConverter();

  public SitePermissionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSitePermissionsEntity = new EntityInsertionAdapter<SitePermissionsEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of the twelve columns here must match bind indices 1 to 12 below; reordering
        // one without the other would store values in the wrong columns.
        return "INSERT OR ABORT INTO `site_permissions` (`origin`,`location`,`notification`,`microphone`,`camera`,`bluetooth`,`local_storage`,`autoplay_audible`,`autoplay_inaudible`,`media_key_system_access`,`cross_origin_storage_access`,`saved_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SitePermissionsEntity value) {
        // A null origin is bound as SQL NULL, and bindString is given only non-null values.
        if (value.getOrigin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrigin());
        }
        // Each permission status is stored as the integer from toInt; the two autoplay fields at
        // indices 8 and 9 also go through toInt, though they are read back with toAutoplayStatus.
        stmt.bindLong(2, __statusConverter.toInt(value.getLocation()));
        stmt.bindLong(3, __statusConverter.toInt(value.getNotification()));
        stmt.bindLong(4, __statusConverter.toInt(value.getMicrophone()));
        stmt.bindLong(5, __statusConverter.toInt(value.getCamera()));
        stmt.bindLong(6, __statusConverter.toInt(value.getBluetooth()));
        stmt.bindLong(7, __statusConverter.toInt(value.getLocalStorage()));
        stmt.bindLong(8, __statusConverter.toInt(value.getAutoplayAudible()));
        stmt.bindLong(9, __statusConverter.toInt(value.getAutoplayInaudible()));
        stmt.bindLong(10, __statusConverter.toInt(value.getMediaKeySystemAccess()));
        stmt.bindLong(11, __statusConverter.toInt(value.getCrossOriginStorageAccess()));
        // saved_at is stored as a raw long, and both list queries sort on it.
        stmt.bindLong(12, value.getSavedAt());
      }
    };
    this.__deletionAdapterOfSitePermissionsEntity = new EntityDeletionOrUpdateAdapter<SitePermissionsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `site_permissions` WHERE `origin` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SitePermissionsEntity value) {
        // With a null origin the WHERE clause becomes origin = NULL, which matches no row in SQL,
        // so nothing is deleted.
        if (value.getOrigin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrigin());
        }
      }
    };
    this.__updateAdapterOfSitePermissionsEntity = new EntityDeletionOrUpdateAdapter<SitePermissionsEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 sets origin and placeholder 13 finds the row; both take the same value, so
        // an update can never move a row to a new origin.
        return "UPDATE OR ABORT `site_permissions` SET `origin` = ?,`location` = ?,`notification` = ?,`microphone` = ?,`camera` = ?,`bluetooth` = ?,`local_storage` = ?,`autoplay_audible` = ?,`autoplay_inaudible` = ?,`media_key_system_access` = ?,`cross_origin_storage_access` = ?,`saved_at` = ? WHERE `origin` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SitePermissionsEntity value) {
        if (value.getOrigin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrigin());
        }
        stmt.bindLong(2, __statusConverter.toInt(value.getLocation()));
        stmt.bindLong(3, __statusConverter.toInt(value.getNotification()));
        stmt.bindLong(4, __statusConverter.toInt(value.getMicrophone()));
        stmt.bindLong(5, __statusConverter.toInt(value.getCamera()));
        stmt.bindLong(6, __statusConverter.toInt(value.getBluetooth()));
        stmt.bindLong(7, __statusConverter.toInt(value.getLocalStorage()));
        stmt.bindLong(8, __statusConverter.toInt(value.getAutoplayAudible()));
        stmt.bindLong(9, __statusConverter.toInt(value.getAutoplayInaudible()));
        stmt.bindLong(10, __statusConverter.toInt(value.getMediaKeySystemAccess()));
        stmt.bindLong(11, __statusConverter.toInt(value.getCrossOriginStorageAccess()));
        stmt.bindLong(12, value.getSavedAt());
        // The WHERE key repeats the origin from index 1. A null origin again matches nothing, so
        // the update changes no row.
        if (value.getOrigin() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrigin());
        }
      }
    };
    this.__preparedStmtOfDeleteAllSitePermissions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in site_permissions is removed.
        final String _query = "DELETE FROM site_permissions";
        return _query;
      }
    };
  }

  // Returns the row id reported by insertAndReturnId. If the OR ABORT statement throws,
  // setTransactionSuccessful is skipped, endTransaction in the finally rolls the transaction back
  // and the exception reaches the caller.
  @Override
  public long insert(final SitePermissionsEntity entity) {
    // Every method that touches the database calls this check first, before it opens a blocking
    // transaction or query.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSitePermissionsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The count of deleted rows returned by handle is discarded, so removing an origin that isn't
  // stored completes quietly.
  @Override
  public void deleteSitePermissions(final SitePermissionsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSitePermissionsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only a row that already exists: if no row has the entity's origin, nothing is written
  // and no row is inserted.
  @Override
  public void update(final SitePermissionsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSitePermissionsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table in one transaction.
  @Override
  public void deleteAllSitePermissions() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in the finally
    // after endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSitePermissions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSitePermissions.release(_stmt);
    }
  }

  // Returns every row, newest saved_at first: rows saved at 100, 300 and 200 come back in the
  // order 300, 200, 100. An empty table gives an empty list, not null.
  @Override
  public List<SitePermissionsEntity> getSitePermissions() {
    final String _sql = "SELECT * FROM site_permissions ORDER BY saved_at DESC";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * column order
      // doesn't matter, and a missing column throws here before any row is read.
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfMicrophone = CursorUtil.getColumnIndexOrThrow(_cursor, "microphone");
      final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "camera");
      final int _cursorIndexOfBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth");
      final int _cursorIndexOfLocalStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "local_storage");
      final int _cursorIndexOfAutoplayAudible = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay_audible");
      final int _cursorIndexOfAutoplayInaudible = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay_inaudible");
      final int _cursorIndexOfMediaKeySystemAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "media_key_system_access");
      final int _cursorIndexOfCrossOriginStorageAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_origin_storage_access");
      final int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_at");
      // Sizes the list with the row count so it doesn't have to grow while rows are added.
      final List<SitePermissionsEntity> _result = new ArrayList<SitePermissionsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SitePermissionsEntity _item;
        final String _tmpOrigin;
        // origin is the only column read with a null check; the status and saved_at columns are
        // read directly as numbers.
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final SitePermissions.Status _tmpLocation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocation);
        // Each stored integer goes back through toStatus, the reverse of the toInt used by the
        // binders.
        _tmpLocation = __statusConverter.toStatus(_tmp);
        final SitePermissions.Status _tmpNotification;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNotification);
        _tmpNotification = __statusConverter.toStatus(_tmp_1);
        final SitePermissions.Status _tmpMicrophone;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMicrophone);
        _tmpMicrophone = __statusConverter.toStatus(_tmp_2);
        final SitePermissions.Status _tmpCamera;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCamera);
        _tmpCamera = __statusConverter.toStatus(_tmp_3);
        final SitePermissions.Status _tmpBluetooth;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBluetooth);
        _tmpBluetooth = __statusConverter.toStatus(_tmp_4);
        final SitePermissions.Status _tmpLocalStorage;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLocalStorage);
        _tmpLocalStorage = __statusConverter.toStatus(_tmp_5);
        final SitePermissions.AutoplayStatus _tmpAutoplayAudible;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAutoplayAudible);
        // The two autoplay columns use toAutoplayStatus and produce the separate AutoplayStatus
        // type, not Status.
        _tmpAutoplayAudible = __statusConverter.toAutoplayStatus(_tmp_6);
        final SitePermissions.AutoplayStatus _tmpAutoplayInaudible;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfAutoplayInaudible);
        _tmpAutoplayInaudible = __statusConverter.toAutoplayStatus(_tmp_7);
        final SitePermissions.Status _tmpMediaKeySystemAccess;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMediaKeySystemAccess);
        _tmpMediaKeySystemAccess = __statusConverter.toStatus(_tmp_8);
        final SitePermissions.Status _tmpCrossOriginStorageAccess;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCrossOriginStorageAccess);
        _tmpCrossOriginStorageAccess = __statusConverter.toStatus(_tmp_9);
        final long _tmpSavedAt;
        _tmpSavedAt = _cursor.getLong(_cursorIndexOfSavedAt);
        // The constructor arguments follow the same order as the table columns and the binder
        // indices.
        _item = new SitePermissionsEntity(_tmpOrigin,_tmpLocation,_tmpNotification,_tmpMicrophone,_tmpCamera,_tmpBluetooth,_tmpLocalStorage,_tmpAutoplayAudible,_tmpAutoplayInaudible,_tmpMediaKeySystemAccess,_tmpCrossOriginStorageAccess,_tmpSavedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one origin and returns null when no row matches. A null argument binds NULL, and
  // origin = NULL never matches, so it also returns null.
  @Override
  public SitePermissionsEntity getSitePermissionsBy(final String origin) {
    final String _sql = "SELECT * FROM site_permissions where origin =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The only placeholder in the query is at index 1.
    int _argIndex = 1;
    if (origin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, origin);
    }
    __db.assertNotSuspendingTransaction();
    // The origin has to be bound to the statement before the query runs here, because the cursor
    // reads the bound value.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as in getSitePermissions, so the two readers must be kept in
      // step when a column is added.
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfMicrophone = CursorUtil.getColumnIndexOrThrow(_cursor, "microphone");
      final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "camera");
      final int _cursorIndexOfBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth");
      final int _cursorIndexOfLocalStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "local_storage");
      final int _cursorIndexOfAutoplayAudible = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay_audible");
      final int _cursorIndexOfAutoplayInaudible = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay_inaudible");
      final int _cursorIndexOfMediaKeySystemAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "media_key_system_access");
      final int _cursorIndexOfCrossOriginStorageAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_origin_storage_access");
      final int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_at");
      final SitePermissionsEntity _result;
      // Only the first row is read, in line with LIMIT 1. An empty cursor makes moveToFirst return
      // false, and the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final SitePermissions.Status _tmpLocation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocation);
        _tmpLocation = __statusConverter.toStatus(_tmp);
        final SitePermissions.Status _tmpNotification;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNotification);
        _tmpNotification = __statusConverter.toStatus(_tmp_1);
        final SitePermissions.Status _tmpMicrophone;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMicrophone);
        _tmpMicrophone = __statusConverter.toStatus(_tmp_2);
        final SitePermissions.Status _tmpCamera;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCamera);
        _tmpCamera = __statusConverter.toStatus(_tmp_3);
        final SitePermissions.Status _tmpBluetooth;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBluetooth);
        _tmpBluetooth = __statusConverter.toStatus(_tmp_4);
        final SitePermissions.Status _tmpLocalStorage;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLocalStorage);
        _tmpLocalStorage = __statusConverter.toStatus(_tmp_5);
        final SitePermissions.AutoplayStatus _tmpAutoplayAudible;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAutoplayAudible);
        _tmpAutoplayAudible = __statusConverter.toAutoplayStatus(_tmp_6);
        final SitePermissions.AutoplayStatus _tmpAutoplayInaudible;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfAutoplayInaudible);
        _tmpAutoplayInaudible = __statusConverter.toAutoplayStatus(_tmp_7);
        final SitePermissions.Status _tmpMediaKeySystemAccess;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMediaKeySystemAccess);
        _tmpMediaKeySystemAccess = __statusConverter.toStatus(_tmp_8);
        final SitePermissions.Status _tmpCrossOriginStorageAccess;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCrossOriginStorageAccess);
        _tmpCrossOriginStorageAccess = __statusConverter.toStatus(_tmp_9);
        final long _tmpSavedAt;
        _tmpSavedAt = _cursor.getLong(_cursorIndexOfSavedAt);
        // The fields are read and converted the same way as in the full-list reader, so the entity
        // matches what getSitePermissions would return for this row.
        _result = new SitePermissionsEntity(_tmpOrigin,_tmpLocation,_tmpNotification,_tmpMicrophone,_tmpCamera,_tmpBluetooth,_tmpLocalStorage,_tmpAutoplayAudible,_tmpAutoplayInaudible,_tmpMediaKeySystemAccess,_tmpCrossOriginStorageAccess,_tmpSavedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a paging factory for the same newest-first query used by getSitePermissions; each page
  // is loaded only when the paging library asks for it.
  @Override
  public DataSource.Factory<Integer, SitePermissionsEntity> getSitePermissionsPaged() {
    final String _sql = "SELECT * FROM site_permissions ORDER BY saved_at DESC";
    // The statement is acquired once, here, and the data source from every create call reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, SitePermissionsEntity>() {
      @Override
      public LimitOffsetDataSource<SitePermissionsEntity> create() {
        // LimitOffsetDataSource runs the query in LIMIT and OFFSET windows. The table name
        // site_permissions lets Room invalidate the source when that table changes, so the pager
        // reloads after inserts, updates or deletes.
        return new LimitOffsetDataSource<SitePermissionsEntity>(__db, _statement, false, true, "site_permissions") {
          @Override
          protected List<SitePermissionsEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(cursor, "notification");
            final int _cursorIndexOfMicrophone = CursorUtil.getColumnIndexOrThrow(cursor, "microphone");
            final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(cursor, "camera");
            final int _cursorIndexOfBluetooth = CursorUtil.getColumnIndexOrThrow(cursor, "bluetooth");
            final int _cursorIndexOfLocalStorage = CursorUtil.getColumnIndexOrThrow(cursor, "local_storage");
            final int _cursorIndexOfAutoplayAudible = CursorUtil.getColumnIndexOrThrow(cursor, "autoplay_audible");
            final int _cursorIndexOfAutoplayInaudible = CursorUtil.getColumnIndexOrThrow(cursor, "autoplay_inaudible");
            final int _cursorIndexOfMediaKeySystemAccess = CursorUtil.getColumnIndexOrThrow(cursor, "media_key_system_access");
            final int _cursorIndexOfCrossOriginStorageAccess = CursorUtil.getColumnIndexOrThrow(cursor, "cross_origin_storage_access");
            final int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(cursor, "saved_at");
            // getCount here is the number of rows in the current page, not the whole table.
            final List<SitePermissionsEntity> _result = new ArrayList<SitePermissionsEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final SitePermissionsEntity _item;
              final String _tmpOrigin;
              // The null check on origin and the integer conversions below mirror
              // getSitePermissions, so a paged list and a full list give equal entities for the
              // same rows.
              if (cursor.isNull(_cursorIndexOfOrigin)) {
                _tmpOrigin = null;
              } else {
                _tmpOrigin = cursor.getString(_cursorIndexOfOrigin);
              }
              final SitePermissions.Status _tmpLocation;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfLocation);
              _tmpLocation = __statusConverter.toStatus(_tmp);
              final SitePermissions.Status _tmpNotification;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfNotification);
              _tmpNotification = __statusConverter.toStatus(_tmp_1);
              final SitePermissions.Status _tmpMicrophone;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfMicrophone);
              _tmpMicrophone = __statusConverter.toStatus(_tmp_2);
              final SitePermissions.Status _tmpCamera;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfCamera);
              _tmpCamera = __statusConverter.toStatus(_tmp_3);
              final SitePermissions.Status _tmpBluetooth;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfBluetooth);
              _tmpBluetooth = __statusConverter.toStatus(_tmp_4);
              final SitePermissions.Status _tmpLocalStorage;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfLocalStorage);
              _tmpLocalStorage = __statusConverter.toStatus(_tmp_5);
              final SitePermissions.AutoplayStatus _tmpAutoplayAudible;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfAutoplayAudible);
              _tmpAutoplayAudible = __statusConverter.toAutoplayStatus(_tmp_6);
              final SitePermissions.AutoplayStatus _tmpAutoplayInaudible;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfAutoplayInaudible);
              _tmpAutoplayInaudible = __statusConverter.toAutoplayStatus(_tmp_7);
              final SitePermissions.Status _tmpMediaKeySystemAccess;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfMediaKeySystemAccess);
              _tmpMediaKeySystemAccess = __statusConverter.toStatus(_tmp_8);
              final SitePermissions.Status _tmpCrossOriginStorageAccess;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfCrossOriginStorageAccess);
              _tmpCrossOriginStorageAccess = __statusConverter.toStatus(_tmp_9);
              final long _tmpSavedAt;
              _tmpSavedAt = cursor.getLong(_cursorIndexOfSavedAt);
              // Each page row becomes its own entity; nothing is cached between pages.
              _item = new SitePermissionsEntity(_tmpOrigin,_tmpLocation,_tmpNotification,_tmpMicrophone,_tmpCamera,_tmpBluetooth,_tmpLocalStorage,_tmpAutoplayAudible,_tmpAutoplayInaudible,_tmpMediaKeySystemAccess,_tmpCrossOriginStorageAccess,_tmpSavedAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns an empty list because this class creates its StatusConverter itself instead of getting
  // it from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
