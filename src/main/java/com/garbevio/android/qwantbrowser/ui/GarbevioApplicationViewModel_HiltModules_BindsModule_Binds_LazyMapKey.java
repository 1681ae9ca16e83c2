package com.garbevio.android.qwantbrowser.ui;

public final class GarbevioApplicationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the key class referenced.
   */
  static GarbevioApplicationViewModel keepFieldType;

  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel";
}
