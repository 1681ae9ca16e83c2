/*
 * Makes PreferencesViewModel available through Hilt's view model maps: KeyModule puts the class
 * key into the key set and BindsModule binds PreferencesViewModel as a ViewModel under that same
 * key.
 */
package com.garbevio.android.qwantbrowser.ui.preferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreferencesViewModel_HiltModules {
  private PreferencesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(PreferencesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding adds no construction code; instances come from PreferencesViewModel's own
     * binding.
     */
    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(PreferencesViewModel.class)
    public abstract ViewModel binds(PreferencesViewModel vm);
  }
}
