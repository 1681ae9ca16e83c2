/*
 * Turns the bookmarks module's provider method into a Dagger Factory. get() pulls a Context from
 * its provider and calls the module. The static create and provideBookmarksStorage let a component
 * build the factory or call the module directly.
 */
package com.garbevio.android.qwantbrowser.storage.bookmarks;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.concept.storage.BookmarksStorage;

public final class BookmarksHiltModule_ProvideBookmarksStorageFactory implements Factory<BookmarksStorage> {
  private final Provider<Context> contextProvider;

  public BookmarksHiltModule_ProvideBookmarksStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BookmarksStorage get() {
    return provideBookmarksStorage(contextProvider.get());
  }

  public static BookmarksHiltModule_ProvideBookmarksStorageFactory create(
      Provider<Context> contextProvider) {
    return new BookmarksHiltModule_ProvideBookmarksStorageFactory(contextProvider);
  }

  public static BookmarksStorage provideBookmarksStorage(Context context) {
    // A null from the module throws NullPointerException here. This class keeps no instance; each
    // call asks the module again, so one-instance scoping has to come from whatever holds the
    // factory.
    return Preconditions.checkNotNullFromProvides(BookmarksHiltModule.INSTANCE.provideBookmarksStorage(context));
  }
}
