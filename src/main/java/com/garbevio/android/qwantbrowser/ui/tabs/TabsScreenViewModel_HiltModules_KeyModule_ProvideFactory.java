/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean; get and provide both delegate to it,
 * so every call yields true.
 */
package com.garbevio.android.qwantbrowser.ui.tabs;

import dagger.internal.Factory;

public final class TabsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TabsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TabsScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single shared instance is built once, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final TabsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TabsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
