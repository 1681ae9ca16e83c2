/*
 * Supplies the NotificationsDelegate from a Context by way of MozacComponentHiltModule's
 * singleton. The delegate is an input to the BrowserStore and DownloadManager factories, and
 * lazily to DownloadService. Its provider may therefore run while any of those is being built.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.support.base.android.NotificationsDelegate;

public final class MozacComponentHiltModule_ProvideNotificationDelegateFactory implements Factory<NotificationsDelegate> {
  private final Provider<Context> contextProvider;

  public MozacComponentHiltModule_ProvideNotificationDelegateFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationsDelegate get() {
    return provideNotificationDelegate(contextProvider.get());
  }

  public static MozacComponentHiltModule_ProvideNotificationDelegateFactory create(
      Provider<Context> contextProvider) {
    return new MozacComponentHiltModule_ProvideNotificationDelegateFactory(contextProvider);
  }

  public static NotificationsDelegate provideNotificationDelegate(Context context) {
    // A null delegate from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MozacComponentHiltModule.INSTANCE.provideNotificationDelegate(context));
  }
}
