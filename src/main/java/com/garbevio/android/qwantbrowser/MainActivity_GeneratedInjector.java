/*
 * Declares the call that the activity-level component uses to inject a MainActivity.
 */
package com.garbevio.android.qwantbrowser;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
