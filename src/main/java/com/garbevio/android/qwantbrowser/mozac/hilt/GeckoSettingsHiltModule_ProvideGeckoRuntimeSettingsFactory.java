/*
 * Supplies GeckoRuntimeSettings, which need no inputs, through one stateless shared factory.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.mozilla.geckoview.GeckoRuntimeSettings;

public final class GeckoSettingsHiltModule_ProvideGeckoRuntimeSettingsFactory implements Factory<GeckoRuntimeSettings> {
  @Override
  public GeckoRuntimeSettings get() {
    return provideGeckoRuntimeSettings();
  }

  public static GeckoSettingsHiltModule_ProvideGeckoRuntimeSettingsFactory create() {
    // Returns the single shared factory. It holds no fields, so sharing it cannot mix state
    // between callers.
    return InstanceHolder.INSTANCE;
  }

  public static GeckoRuntimeSettings provideGeckoRuntimeSettings() {
    return Preconditions.checkNotNullFromProvides(GeckoSettingsHiltModule.INSTANCE.provideGeckoRuntimeSettings());
  }

  /**
   * This class is loaded, and INSTANCE built, only on the first create() call. Class
   * initialization makes that creation thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final GeckoSettingsHiltModule_ProvideGeckoRuntimeSettingsFactory INSTANCE = new GeckoSettingsHiltModule_ProvideGeckoRuntimeSettingsFactory();
  }
}
