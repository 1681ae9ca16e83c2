/*
 * Registers GarbevioApplicationViewModel with Hilt's view model lookup by using two Dagger modules
 * keyed by the view model class. The outer class only groups the two modules.
 */
package com.garbevio.android.qwantbrowser.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GarbevioApplicationViewModel_HiltModules {
  /**
   * The private constructor means the outer class is never instantiated.
   */
  private GarbevioApplicationViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Contributes the view model, typed as ViewModel, to Hilt's view model map under its class
     * key.
     */
    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(GarbevioApplicationViewModel.class)
    public abstract ViewModel binds(GarbevioApplicationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds a true entry for the same class key to the view model key set, which marks the class as
     * one Hilt can supply.
     */
    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(GarbevioApplicationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
