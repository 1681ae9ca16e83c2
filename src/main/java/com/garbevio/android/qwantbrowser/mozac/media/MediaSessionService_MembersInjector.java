/*
 * Fills a MediaSessionService's two Lazy fields from providers of NotificationsDelegate and
 * BrowserStore. injectMembers wraps each provider in DoubleCheck.lazy and assigns it through the
 * static inject helpers, which can also be called directly with any Lazy. Because of the wrapping,
 * neither dependency is built during injection; its provider first runs when the service calls
 * get() on the Lazy.
 */
package com.garbevio.android.qwantbrowser.mozac.media;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.support.base.android.NotificationsDelegate;

/**
 * Assigns the Lazy fields lazyNotificationsDelegate and lazyStore on MediaSessionService. Those
 * fields must stay reachable from this package.
 */
public final class MediaSessionService_MembersInjector implements MembersInjector<MediaSessionService> {
  private final Provider<NotificationsDelegate> lazyNotificationsDelegateProvider;

  private final Provider<BrowserStore> lazyStoreProvider;

  public MediaSessionService_MembersInjector(
      Provider<NotificationsDelegate> lazyNotificationsDelegateProvider,
      Provider<BrowserStore> lazyStoreProvider) {
    this.lazyNotificationsDelegateProvider = lazyNotificationsDelegateProvider;
    this.lazyStoreProvider = lazyStoreProvider;
  }

  public static MembersInjector<MediaSessionService> create(
      Provider<NotificationsDelegate> lazyNotificationsDelegateProvider,
      Provider<BrowserStore> lazyStoreProvider) {
    return new MediaSessionService_MembersInjector(lazyNotificationsDelegateProvider, lazyStoreProvider);
  }

  @Override
  public void injectMembers(MediaSessionService instance) {
    // A new Lazy is created on every injectMembers call, so the memoized value belongs to one
    // service instance: repeated get() calls on one service return the same object, while a second
    // injected service triggers its own provider call.
    injectLazyNotificationsDelegate(instance, DoubleCheck.lazy(lazyNotificationsDelegateProvider));
    injectLazyStore(instance, DoubleCheck.lazy(lazyStoreProvider));
  }

  public static void injectLazyNotificationsDelegate(MediaSessionService instance,
      Lazy<NotificationsDelegate> lazyNotificationsDelegate) {
    // The Lazy is written as given, with no null check.
    instance.lazyNotificationsDelegate = lazyNotificationsDelegate;
  }

  public static void injectLazyStore(MediaSessionService instance, Lazy<BrowserStore> lazyStore) {
    instance.lazyStore = lazyStore;
  }
}
