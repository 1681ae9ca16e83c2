/*
 * Records PreferencesViewModel's qualified name as the lazy map key for the key-set entry.
 */
package com.garbevio.android.qwantbrowser.ui.preferences;

public final class PreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PreferencesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garbevio.android.qwantbrowser.ui.preferences.PreferencesViewModel";
}
