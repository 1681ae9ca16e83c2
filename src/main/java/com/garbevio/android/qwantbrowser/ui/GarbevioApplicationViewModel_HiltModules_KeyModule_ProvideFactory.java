/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. The factory holds no state, so create() always
 * returns one shared instance.
 */
package com.garbevio.android.qwantbrowser.ui;

import dagger.internal.Factory;

public final class GarbevioApplicationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GarbevioApplicationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GarbevioApplicationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is built only once, when
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final GarbevioApplicationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GarbevioApplicationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
