/*
 * Returns a new GarbevioCookieState on every get() call and needs no dependencies, while create()
 * always returns the same factory kept in InstanceHolder.
 */
package com.garbevio.android.qwantbrowser.cookies;

import dagger.internal.Factory;

public final class GarbevioCookieState_Factory implements Factory<GarbevioCookieState> {
  @Override
  public GarbevioCookieState get() {
    return newInstance();
  }

  public static GarbevioCookieState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GarbevioCookieState newInstance() {
    return new GarbevioCookieState();
  }

  private static final class InstanceHolder {
    private static final GarbevioCookieState_Factory INSTANCE = new GarbevioCookieState_Factory();
  }
}
