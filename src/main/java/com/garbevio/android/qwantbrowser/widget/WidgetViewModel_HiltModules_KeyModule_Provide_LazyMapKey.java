package com.garbevio.android.qwantbrowser.widget;

/**
 * Holds the fully qualified WidgetViewModel class name used as the lazy map key for
 * KeyModule.provide.
 */
public final class WidgetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garbevio.android.qwantbrowser.widget.WidgetViewModel";

  static WidgetViewModel keepFieldType;
}
