package com.garbevio.android.qwantbrowser.mozac.downloads;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.concept.fetch.Client;
import mozilla.components.support.base.android.NotificationsDelegate;

/**
 * Fills the three injected fields of a DownloadService that already exists. It only assigns fields
 * and never builds the service itself.
 */
public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<Client> cProvider;

  private final Provider<BrowserStore> sProvider;

  private final Provider<NotificationsDelegate> ndProvider;

  public DownloadService_MembersInjector(Provider<Client> cProvider,
      Provider<BrowserStore> sProvider, Provider<NotificationsDelegate> ndProvider) {
    this.cProvider = cProvider;
    this.sProvider = sProvider;
    this.ndProvider = ndProvider;
  }

  public static MembersInjector<DownloadService> create(Provider<Client> cProvider,
      Provider<BrowserStore> sProvider, Provider<NotificationsDelegate> ndProvider) {
    return new DownloadService_MembersInjector(cProvider, sProvider, ndProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // Each field gets its own DoubleCheck wrapper. The provider is not called until the first
    // get(), and later get() calls return that same object.
    injectC(instance, DoubleCheck.lazy(cProvider));
    injectS(instance, DoubleCheck.lazy(sProvider));
    injectNd(instance, DoubleCheck.lazy(ndProvider));
  }

  /**
   * Public and static so a single field can be set without building the whole injector. It
   * overwrites any value already in the field.
   */
  public static void injectC(DownloadService instance, Lazy<Client> c) {
    instance.c = c;
  }

  public static void injectS(DownloadService instance, Lazy<BrowserStore> s) {
    instance.s = s;
  }

  public static void injectNd(DownloadService instance, Lazy<NotificationsDelegate> nd) {
    instance.nd = nd;
  }
}
