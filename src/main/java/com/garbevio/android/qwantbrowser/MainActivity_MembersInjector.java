/*
 * Sets the two injected fields of a MainActivity. injectMembers resolves a NotificationsDelegate
 * and a GarbevioClientProvider right away from their providers and writes them through the static
 * setters.
 */
package com.garbevio.android.qwantbrowser;

import com.garbevio.android.qwantbrowser.storage.GarbevioClientProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import mozilla.components.support.base.android.NotificationsDelegate;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NotificationsDelegate> notificationsDelegateProvider;

  private final Provider<GarbevioClientProvider> clientProvider;

  public MainActivity_MembersInjector(Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<GarbevioClientProvider> clientProvider) {
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<GarbevioClientProvider> clientProvider) {
    return new MainActivity_MembersInjector(notificationsDelegateProvider, clientProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Unlike the application injector, these values are fetched eagerly with get(), so both
    // objects exist when injectMembers returns. If the first get() throws, neither field is
    // assigned.
    injectNotificationsDelegate(instance, notificationsDelegateProvider.get());
    injectClientProvider(instance, clientProvider.get());
  }

  public static void injectNotificationsDelegate(MainActivity instance,
      NotificationsDelegate notificationsDelegate) {
    instance.notificationsDelegate = notificationsDelegate;
  }

  // The activity field receives the resolved GarbevioClientProvider object, not the injector's
  // Provider field that shares its name.
  public static void injectClientProvider(MainActivity instance, GarbevioClientProvider clientProvider) {
    instance.clientProvider = clientProvider;
  }
}
