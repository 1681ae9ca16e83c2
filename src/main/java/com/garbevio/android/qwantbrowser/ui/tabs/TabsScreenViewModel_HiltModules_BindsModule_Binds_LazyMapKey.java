/*
 * Records TabsScreenViewModel's qualified name as the lazy map key for the binds-module entry.
 */
package com.garbevio.android.qwantbrowser.ui.tabs;

public final class TabsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TabsScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garbevio.android.qwantbrowser.ui.tabs.TabsScreenViewModel";
}
