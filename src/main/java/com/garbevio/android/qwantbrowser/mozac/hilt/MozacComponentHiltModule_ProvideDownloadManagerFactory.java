/*
 * Supplies the DownloadManager by forwarding a Context, the BrowserStore and the
 * NotificationsDelegate to MozacComponentHiltModule's singleton. get() resolves the three
 * providers in that order on each call and asks the module again each time. The static method lets
 * callers pass ready-made values without going through providers.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.feature.downloads.manager.DownloadManager;
import mozilla.components.support.base.android.NotificationsDelegate;

public final class MozacComponentHiltModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<BrowserStore> storeProvider;

  private final Provider<NotificationsDelegate> notificationsDelegateProvider;

  public MozacComponentHiltModule_ProvideDownloadManagerFactory(Provider<Context> contextProvider,
      Provider<BrowserStore> storeProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(contextProvider.get(), storeProvider.get(), notificationsDelegateProvider.get());
  }

  public static MozacComponentHiltModule_ProvideDownloadManagerFactory create(
      Provider<Context> contextProvider, Provider<BrowserStore> storeProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider) {
    // Works the same as the constructor; it only gives callers a static entry point.
    return new MozacComponentHiltModule_ProvideDownloadManagerFactory(contextProvider, storeProvider, notificationsDelegateProvider);
  }

  public static DownloadManager provideDownloadManager(Context context, BrowserStore store,
      NotificationsDelegate notificationsDelegate) {
    // Rejects a null manager from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MozacComponentHiltModule.INSTANCE.provideDownloadManager(context, store, notificationsDelegate));
  }
}
