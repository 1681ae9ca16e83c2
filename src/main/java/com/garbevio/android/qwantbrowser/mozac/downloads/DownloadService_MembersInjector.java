/*
 * Fills the three Lazy fields of an existing DownloadService from providers supplied at
 * construction. injectMembers wraps each provider in a DoubleCheck lazy and passes it to the
 * matching static setter. As a result, no client, store or notifications delegate is requested
 * until the service first reads that field. The static setters write the package-visible fields
 * directly and can also be called on their own with any Lazy instance.
 */
package com.garbevio.android.qwantbrowser.mozac.downloads;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.concept.fetch.Client;
import mozilla.components.support.base.android.NotificationsDelegate;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  /**
   * Kept unresolved: this class never calls get() on it, it only wraps it for each injection.
   */
  private final Provider<Client> lazyHttpClientProvider;

  private final Provider<BrowserStore> lazyStoreProvider;

  private final Provider<NotificationsDelegate> lazyNotificationsDelegateProvider;

  public DownloadService_MembersInjector(Provider<Client> lazyHttpClientProvider,
      Provider<BrowserStore> lazyStoreProvider,
      Provider<NotificationsDelegate> lazyNotificationsDelegateProvider) {
    this.lazyHttpClientProvider = lazyHttpClientProvider;
    this.lazyStoreProvider = lazyStoreProvider;
    this.lazyNotificationsDelegateProvider = lazyNotificationsDelegateProvider;
  }

  public static MembersInjector<DownloadService> create(Provider<Client> lazyHttpClientProvider,
      Provider<BrowserStore> lazyStoreProvider,
      Provider<NotificationsDelegate> lazyNotificationsDelegateProvider) {
    return new DownloadService_MembersInjector(lazyHttpClientProvider, lazyStoreProvider,
        lazyNotificationsDelegateProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // Each injectMembers call makes a fresh DoubleCheck, so each injected service resolves the
    // client at most once on its own. Whether two services share one client depends on what the
    // provider returns.
    injectLazyHttpClient(instance, DoubleCheck.lazy(lazyHttpClientProvider));
    injectLazyStore(instance, DoubleCheck.lazy(lazyStoreProvider));
    injectLazyNotificationsDelegate(instance, DoubleCheck.lazy(lazyNotificationsDelegateProvider));
  }

  public static void injectLazyHttpClient(DownloadService instance, Lazy<Client> lazyHttpClient) {
    // Overwrites any value set earlier. Neither argument is checked for null here.
    instance.lazyHttpClient = lazyHttpClient;
  }

  public static void injectLazyStore(DownloadService instance, Lazy<BrowserStore> lazyStore) {
    instance.lazyStore = lazyStore;
  }

  public static void injectLazyNotificationsDelegate(DownloadService instance,
      Lazy<NotificationsDelegate> lazyNotificationsDelegate) {
    instance.lazyNotificationsDelegate = lazyNotificationsDelegate;
  }
}
