/*
 * Factory for KeyModule's key-set entry. get() and provide() both return KeyModule.provide(),
 * which is always true, and create() returns one shared factory.
 */
package com.garbevio.android.qwantbrowser.widget;

import dagger.internal.Factory;

public final class WidgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean into a Boolean to satisfy the Factory interface.
    return provide();
  }

  public static WidgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WidgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
