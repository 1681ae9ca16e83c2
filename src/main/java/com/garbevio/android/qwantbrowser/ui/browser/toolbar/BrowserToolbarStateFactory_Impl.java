/*
 * Implements the BrowserToolbarStateFactory interface by forwarding each create call's coroutine
 * scope to BrowserToolbarState_Factory. That class fills in the remaining dependencies from its
 * providers. The static create methods wrap a single instance in an InstanceFactory, so every
 * provider lookup yields that same object.
 */
package com.garbevio.android.qwantbrowser.ui.browser.toolbar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BrowserToolbarStateFactory_Impl implements BrowserToolbarStateFactory {
  private final BrowserToolbarState_Factory delegateFactory;

  BrowserToolbarStateFactory_Impl(BrowserToolbarState_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BrowserToolbarState create(CoroutineScope coroutineScope) {
    return delegateFactory.get(coroutineScope);
  }

  public static Provider<BrowserToolbarStateFactory> create(
      BrowserToolbarState_Factory delegateFactory) {
    return InstanceFactory.create(new BrowserToolbarStateFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed to Dagger's own Provider interface.
   */
  public static dagger.internal.Provider<BrowserToolbarStateFactory> createFactoryProvider(
      BrowserToolbarState_Factory delegateFactory) {
    return InstanceFactory.create(new BrowserToolbarStateFactory_Impl(delegateFactory));
  }
}
