/*
 * Declares the method that injects a WidgetActivity's dependencies.
 */
package com.garbevio.android.qwantbrowser.widget;

public interface WidgetActivity_GeneratedInjector {
  void injectWidgetActivity(WidgetActivity widgetActivity);
}
