/*
 * Creates a new VIPState on every get(). Because the factory needs no inputs, create() always
 * returns one shared factory.
 */
package com.garbevio.android.qwantbrowser.vip;

import dagger.internal.Factory;

public final class VIPState_Factory implements Factory<VIPState> {
  @Override
  public VIPState get() {
    return newInstance();
  }

  public static VIPState_Factory create() {
    // The holder class delays building that factory until first use.
    return InstanceHolder.INSTANCE;
  }

  public static VIPState newInstance() {
    return new VIPState();
  }

  private static final class InstanceHolder {
    private static final VIPState_Factory INSTANCE = new VIPState_Factory();
  }
}
