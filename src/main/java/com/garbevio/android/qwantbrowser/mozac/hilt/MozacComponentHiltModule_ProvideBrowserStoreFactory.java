/*
 * Supplies the BrowserStore by forwarding a Context, the Engine, a DownloadStorage, a
 * ThumbnailStorage and a NotificationsDelegate to MozacComponentHiltModule's singleton. get()
 * resolves the five providers left to right on each call, so the Engine is requested before either
 * storage. The icon, download manager and media session factories, and DownloadService, all take a
 * BrowserStore as input. A change to this factory's inputs can therefore reach all of them.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.browser.thumbnails.storage.ThumbnailStorage;
import mozilla.components.concept.engine.Engine;
import mozilla.components.feature.downloads.DownloadStorage;
import mozilla.components.support.base.android.NotificationsDelegate;

public final class MozacComponentHiltModule_ProvideBrowserStoreFactory implements Factory<BrowserStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Engine> engineProvider;

  private final Provider<DownloadStorage> downloadStorageProvider;

  private final Provider<ThumbnailStorage> thumbnailStorageProvider;

  private final Provider<NotificationsDelegate> notificationsDelegateProvider;

  public MozacComponentHiltModule_ProvideBrowserStoreFactory(Provider<Context> contextProvider,
      Provider<Engine> engineProvider, Provider<DownloadStorage> downloadStorageProvider,
      Provider<ThumbnailStorage> thumbnailStorageProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider) {
    this.contextProvider = contextProvider;
    this.engineProvider = engineProvider;
    this.downloadStorageProvider = downloadStorageProvider;
    this.thumbnailStorageProvider = thumbnailStorageProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
  }

  @Override
  public BrowserStore get() {
    // No result is kept here, and each get() calls the module again. Handing out one store across
    // the app relies on scoping outside this class.
    return provideBrowserStore(contextProvider.get(), engineProvider.get(), downloadStorageProvider.get(), thumbnailStorageProvider.get(), notificationsDelegateProvider.get());
  }

  public static MozacComponentHiltModule_ProvideBrowserStoreFactory create(
      Provider<Context> contextProvider, Provider<Engine> engineProvider,
      Provider<DownloadStorage> downloadStorageProvider,
      Provider<ThumbnailStorage> thumbnailStorageProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider) {
    return new MozacComponentHiltModule_ProvideBrowserStoreFactory(contextProvider, engineProvider, downloadStorageProvider, thumbnailStorageProvider, notificationsDelegateProvider);
  }

  public static BrowserStore provideBrowserStore(Context context, Engine engine,
      DownloadStorage downloadStorage, ThumbnailStorage thumbnailStorage,
      NotificationsDelegate notificationsDelegate) {
    // A null store from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MozacComponentHiltModule.INSTANCE.provideBrowserStore(context, engine, downloadStorage, thumbnailStorage, notificationsDelegate));
  }
}
