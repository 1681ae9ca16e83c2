package com.garbevio.android.qwantbrowser.mozac.media;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.support.base.android.NotificationsDelegate;

/**
 * Assigns the Lazy fields nd and s on MediaSessionService. Those fields must stay reachable from
 * this package.
 */
public final class MediaSessionService_MembersInjector implements MembersInjector<MediaSessionService> {
  private final Provider<NotificationsDelegate> ndProvider;

  private final Provider<BrowserStore> sProvider;

  public MediaSessionService_MembersInjector(Provider<NotificationsDelegate> ndProvider,
      Provider<BrowserStore> sProvider) {
    this.ndProvider = ndProvider;
    this.sProvider = sProvider;
  }

  public static MembersInjector<MediaSessionService> create(
      Provider<NotificationsDelegate> ndProvider, Provider<BrowserStore> sProvider) {
    return new MediaSessionService_MembersInjector(ndProvider, sProvider);
  }

  @Override
  public void injectMembers(MediaSessionService instance) {
    // Each provider is deferred until the first get() on the field. Later calls return that same
    // value.
    injectNd(instance, DoubleCheck.lazy(ndProvider));
    injectS(instance, DoubleCheck.lazy(sProvider));
  }

  /**
   * Overwrites any earlier value, so a second injectMembers installs fresh Lazy wrappers.
   */
  public static void injectNd(MediaSessionService instance, Lazy<NotificationsDelegate> nd) {
    instance.nd = nd;
  }

  public static void injectS(MediaSessionService instance, Lazy<BrowserStore> s) {
    instance.s = s;
  }
}
