package com.garbevio.android.qwantbrowser.ui.bookmarks;

public final class BookmarksScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the key class referenced.
   */
  static BookmarksScreenViewModel keepFieldType;

  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.garbevio.android.qwantbrowser.ui.bookmarks.BookmarksScreenViewModel";
}
