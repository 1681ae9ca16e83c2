package com.garbevio.android.qwantbrowser;

/**
 * SingletonC implements this, so GarbevioApplication is injected from the application-lifetime
 * component.
 */
public interface GarbevioApplication_GeneratedInjector {
  void injectGarbevioApplication(GarbevioApplication garbevioApplication);
}
