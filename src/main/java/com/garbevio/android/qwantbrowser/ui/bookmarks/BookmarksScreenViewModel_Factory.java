/*
 * Supplies BookmarksScreenViewModel instances to dependency injection from three held providers: a
 * bookmarks repository, the tab use cases and browser icons. The constructor and create() only
 * store the providers. Each get() reads all three and passes the values to newInstance, which
 * calls the view model constructor, so every get() returns a new view model.
 */
package com.garbevio.android.qwantbrowser.ui.bookmarks;

import com.garbevio.android.qwantbrowser.storage.bookmarks.BookmarksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import mozilla.components.browser.icons.BrowserIcons;
import mozilla.components.feature.tabs.TabsUseCases;

public final class BookmarksScreenViewModel_Factory implements Factory<BookmarksScreenViewModel> {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<TabsUseCases> tabsUseCasesProvider;

  private final Provider<BrowserIcons> browserIconsProvider;

  public BookmarksScreenViewModel_Factory(
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<TabsUseCases> tabsUseCasesProvider, Provider<BrowserIcons> browserIconsProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.tabsUseCasesProvider = tabsUseCasesProvider;
    this.browserIconsProvider = browserIconsProvider;
  }

  @Override
  public BookmarksScreenViewModel get() {
    // Arguments are read left to right: the repository first, then the tab use cases, then the
    // icons. If one provider throws, the providers after it are not read.
    return newInstance(bookmarksRepositoryProvider.get(), tabsUseCasesProvider.get(), browserIconsProvider.get());
  }

  public static BookmarksScreenViewModel_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<TabsUseCases> tabsUseCasesProvider, Provider<BrowserIcons> browserIconsProvider) {
    return new BookmarksScreenViewModel_Factory(bookmarksRepositoryProvider, tabsUseCasesProvider, browserIconsProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; the parameter order matches
   * the BookmarksScreenViewModel constructor.
   */
  public static BookmarksScreenViewModel newInstance(BookmarksRepository bookmarksRepository,
      TabsUseCases tabsUseCases, BrowserIcons browserIcons) {
    return new BookmarksScreenViewModel(bookmarksRepository, tabsUseCases, browserIcons);
  }
}
