/*
 * Registers TabsScreenViewModel with Hilt's view model maps: KeyModule contributes its class key
 * to the key set and BindsModule maps that key to the view model as a ViewModel.
 */
package com.garbevio.android.qwantbrowser.ui.tabs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TabsScreenViewModel_HiltModules {
  private TabsScreenViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(TabsScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(TabsScreenViewModel.class)
    public abstract ViewModel binds(TabsScreenViewModel vm);
  }
}
