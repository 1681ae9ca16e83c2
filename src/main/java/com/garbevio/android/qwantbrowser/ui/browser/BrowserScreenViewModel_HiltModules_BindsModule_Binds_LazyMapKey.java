/*
 * Holds, as a string, the class name used for the lazy class key on BindsModule.binds.
 */
package com.garbevio.android.qwantbrowser.ui.browser;

public final class BrowserScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garbevio.android.qwantbrowser.ui.browser.BrowserScreenViewModel";

  static BrowserScreenViewModel keepFieldType = null;
}
