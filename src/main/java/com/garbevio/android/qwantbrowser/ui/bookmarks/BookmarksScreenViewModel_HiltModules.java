/*
 * Registers BookmarksScreenViewModel with Hilt's view model lookup by using two Dagger modules
 * keyed by the view model class. The outer class only groups the two modules.
 */
package com.garbevio.android.qwantbrowser.ui.bookmarks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookmarksScreenViewModel_HiltModules {
  /**
   * The private constructor means the outer class is never instantiated.
   */
  private BookmarksScreenViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Contributes the bookmarks view model, typed as ViewModel, to Hilt's view model map under its
     * class key.
     */
    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(BookmarksScreenViewModel.class)
    public abstract ViewModel binds(BookmarksScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds a true entry for the same class key to the view model key set, which marks the
     * bookmarks view model as one Hilt can supply.
     */
    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(BookmarksScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
