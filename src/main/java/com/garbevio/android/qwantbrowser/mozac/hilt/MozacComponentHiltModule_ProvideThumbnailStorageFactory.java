/*
 * Supplies a ThumbnailStorage to Dagger, built by the module from a single Context provider. get()
 * reads the Context and delegates through the static provideThumbnailStorage, which turns a null
 * result into an exception. The factory holds no instance of its own, so repeated get() calls
 * repeat the module call.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.thumbnails.storage.ThumbnailStorage;

public final class MozacComponentHiltModule_ProvideThumbnailStorageFactory implements Factory<ThumbnailStorage> {
  private final Provider<Context> contextProvider;

  public MozacComponentHiltModule_ProvideThumbnailStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThumbnailStorage get() {
    return provideThumbnailStorage(contextProvider.get());
  }

  public static MozacComponentHiltModule_ProvideThumbnailStorageFactory create(
      Provider<Context> contextProvider) {
    return new MozacComponentHiltModule_ProvideThumbnailStorageFactory(contextProvider);
  }

  public static ThumbnailStorage provideThumbnailStorage(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MozacComponentHiltModule.INSTANCE.provideThumbnailStorage(context));
  }
}
