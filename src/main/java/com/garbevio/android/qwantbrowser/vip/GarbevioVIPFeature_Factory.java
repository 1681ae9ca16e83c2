/*
 * Builds GarbevioVIPFeature from a single VIPState. On each get() it takes that VIPState from the
 * provider, so each new feature receives whatever VIPState the provider returns at that moment.
 */
package com.garbevio.android.qwantbrowser.vip;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarbevioVIPFeature_Factory implements Factory<GarbevioVIPFeature> {
  private final Provider<VIPState> vipStateProvider;

  public GarbevioVIPFeature_Factory(Provider<VIPState> vipStateProvider) {
    this.vipStateProvider = vipStateProvider;
  }

  @Override
  public GarbevioVIPFeature get() {
    return newInstance(vipStateProvider.get());
  }

  public static GarbevioVIPFeature_Factory create(Provider<VIPState> vipStateProvider) {
    return new GarbevioVIPFeature_Factory(vipStateProvider);
  }

  public static GarbevioVIPFeature newInstance(VIPState vipState) {
    return new GarbevioVIPFeature(vipState);
  }
}
