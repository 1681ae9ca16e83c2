/*
 * Sets the view model's toolbar state factory field after construction. This happens either
 * through injectMembers, which uses the stored provider, or through the static
 * injectToolbarStateFactory, which takes a value that is already resolved.
 */
package com.garbevio.android.qwantbrowser.ui.browser;

import com.garbevio.android.qwantbrowser.ui.browser.toolbar.BrowserToolbarStateFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserScreenViewModel_MembersInjector implements MembersInjector<BrowserScreenViewModel> {
  private final Provider<BrowserToolbarStateFactory> toolbarStateFactoryProvider;

  public BrowserScreenViewModel_MembersInjector(
      Provider<BrowserToolbarStateFactory> toolbarStateFactoryProvider) {
    this.toolbarStateFactoryProvider = toolbarStateFactoryProvider;
  }

  public static MembersInjector<BrowserScreenViewModel> create(
      Provider<BrowserToolbarStateFactory> toolbarStateFactoryProvider) {
    return new BrowserScreenViewModel_MembersInjector(toolbarStateFactoryProvider);
  }

  @Override
  public void injectMembers(BrowserScreenViewModel instance) {
    // Asks the provider on every call, so injecting the same instance twice may replace the field
    // with a different object.
    injectToolbarStateFactory(instance, toolbarStateFactoryProvider.get());
  }

  public static void injectToolbarStateFactory(BrowserScreenViewModel instance,
      BrowserToolbarStateFactory toolbarStateFactory) {
    // Writes the field directly, so the field has to stay non-private and within this package's
    // reach.
    instance.toolbarStateFactory = toolbarStateFactory;
  }
}
