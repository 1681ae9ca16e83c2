/*
 * Registers HistoryViewModel with Hilt's view model maps through two Dagger modules: KeyModule
 * adds its class key to the key set, and BindsModule maps that same key to the HistoryViewModel
 * binding typed as ViewModel.
 */
package com.garbevio.android.qwantbrowser.ui.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(HistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Both modules must use the same class key, HistoryViewModel.class, so the key set and the
     * binding map line up.
     */
    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(HistoryViewModel.class)
    public abstract ViewModel binds(HistoryViewModel vm);
  }
}
