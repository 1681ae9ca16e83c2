/*
 * Supplies KeyModule's constant true as a Factory<Boolean>, boxing it in get(). create() returns
 * one shared instance held in a nested holder class, which the JVM initializes on first use.
 */
package com.garbevio.android.qwantbrowser.ui.browser;

import dagger.internal.Factory;

public final class BrowserScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrowserScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrowserScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BrowserScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowserScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
