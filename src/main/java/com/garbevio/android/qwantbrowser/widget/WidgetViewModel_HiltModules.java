/*
 * Registers WidgetViewModel in Hilt's view-model map in two parts. BindsModule maps the
 * WidgetViewModel class key to the view model, typed as ViewModel. KeyModule adds that same class
 * key to the key set with the value true.
 */
package com.garbevio.android.qwantbrowser.widget;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WidgetViewModel_HiltModules {
  private WidgetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(WidgetViewModel.class)
    public abstract ViewModel binds(WidgetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(WidgetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
