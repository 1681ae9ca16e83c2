/*
 * Records HistoryViewModel's qualified name as the lazy map key for the binds-module entry.
 */
package com.garbevio.android.qwantbrowser.ui.history;

public final class HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garbevio.android.qwantbrowser.ui.history.HistoryViewModel";
}
