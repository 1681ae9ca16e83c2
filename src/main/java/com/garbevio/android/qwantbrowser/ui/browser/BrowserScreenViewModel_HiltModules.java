/*
 * Registers BrowserScreenViewModel with Hilt's view model lookup, keyed lazily by its class.
 * BindsModule puts the instance into the ViewModel map, and KeyModule adds the same key to the key
 * set that marks the view model as injectable.
 */
package com.garbevio.android.qwantbrowser.ui.browser;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrowserScreenViewModel_HiltModules {
  private BrowserScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(BrowserScreenViewModel.class)
    public abstract ViewModel binds(BrowserScreenViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, because only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(BrowserScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
