package com.garbevio.android.qwantbrowser.widget;

/**
 * Holds the fully qualified WidgetViewModel class name used as the lazy map key for
 * BindsModule.binds.
 */
public final class WidgetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garbevio.android.qwantbrowser.widget.WidgetViewModel";

  static WidgetViewModel keepFieldType;
}
