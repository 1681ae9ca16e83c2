/*
 * Supplies DownloadStorage from a Context alone, delegating to MozacComponentHiltModule's
 * singleton and rejecting a null result. Each get() resolves the context and calls the module
 * again, with no caching.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.feature.downloads.DownloadStorage;

public final class MozacComponentHiltModule_ProvideDownloadStorageFactory implements Factory<DownloadStorage> {
  private final Provider<Context> contextProvider;

  public MozacComponentHiltModule_ProvideDownloadStorageFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadStorage get() {
    return provideDownloadStorage(contextProvider.get());
  }

  public static MozacComponentHiltModule_ProvideDownloadStorageFactory create(
      Provider<Context> contextProvider) {
    return new MozacComponentHiltModule_ProvideDownloadStorageFactory(contextProvider);
  }

  public static DownloadStorage provideDownloadStorage(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MozacComponentHiltModule.INSTANCE.provideDownloadStorage(context));
  }
}
