/*
 * Builds BrowserScreenViewModel instances from seventeen providers held as fields. The
 * constructor, or the static create, only stores the providers, and nothing is resolved until
 * get() runs. get() asks sixteen of the providers for values and passes them by position through
 * the static newInstance into the view model's constructor. It then sets the toolbar state factory
 * on the finished object through BrowserScreenViewModel_MembersInjector. The toolbar factory is
 * therefore the one dependency that reaches the view model after construction rather than through
 * it.
 */
package com.garbevio.android.qwantbrowser.ui.browser;

import com.garbevio.android.qwantbrowser.contentBlocker.ContentBlockerState;
import com.garbevio.android.qwantbrowser.stats.Piwik;
import com.garbevio.android.qwantbrowser.storage.bookmarks.BookmarksRepository;
import com.garbevio.android.qwantbrowser.ui.browser.toolbar.BrowserToolbarStateFactory;
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases;
import com.garbevio.android.qwantbrowser.vip.VIPState;

import dagger.internal.Factory;

import javax.inject.Provider;

import mozilla.components.browser.engine.gecko.permission.GeckoSitePermissionsStorage;
import mozilla.components.browser.icons.BrowserIcons;
import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.concept.engine.Engine;
import mozilla.components.concept.fetch.Client;
import mozilla.components.feature.contextmenu.ContextMenuUseCases;
import mozilla.components.feature.downloads.DownloadsUseCases;
import mozilla.components.feature.downloads.manager.DownloadManager;
import mozilla.components.feature.pwa.WebAppUseCases;
import mozilla.components.feature.session.SessionUseCases;
import mozilla.components.feature.tabs.TabsUseCases;

public final class BrowserScreenViewModel_Factory implements Factory<BrowserScreenViewModel> {
  /**
   * Each field holds a provider rather than a value, so every get() call looks its dependency up
   * again. Whether that lookup yields a shared or a fresh object depends on how the provider was
   * bound, not on this class.
   */
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<WebAppUseCases> webAppUseCasesProvider;

  private final Provider<SessionUseCases> sessionUseCasesProvider;

  private final Provider<TabsUseCases> tabsUseCasesProvider;

  private final Provider<ContextMenuUseCases> contextMenuUseCasesProvider;

  private final Provider<DownloadsUseCases> downloadUseCasesProvider;

  private final Provider<GeckoSitePermissionsStorage> permissionStorageProvider;

  private final Provider<BrowserIcons> browserIconsProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<BrowserStore> storeProvider;

  private final Provider<Engine> engineProvider;

  private final Provider<Client> clientProvider;

  private final Provider<GarbevioUseCases> garbevioUseCasesProvider;

  private final Provider<Piwik> piwikProvider;

  private final Provider<ContentBlockerState> contentBlockerStateProvider;

  private final Provider<VIPState> vipStateProvider;

  private final Provider<BrowserToolbarStateFactory> toolbarStateFactoryProvider;

  /**
   * Stores the providers without calling any of them, so building this factory creates no
   * dependency yet. The parameter order matches create() and the field list.
   */
  public BrowserScreenViewModel_Factory(Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<WebAppUseCases> webAppUseCasesProvider,
      Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<TabsUseCases> tabsUseCasesProvider,
      Provider<ContextMenuUseCases> contextMenuUseCasesProvider,
      Provider<DownloadsUseCases> downloadUseCasesProvider,
      Provider<GeckoSitePermissionsStorage> permissionStorageProvider,
      Provider<BrowserIcons> browserIconsProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<BrowserStore> storeProvider,
      Provider<Engine> engineProvider, Provider<Client> clientProvider,
      Provider<GarbevioUseCases> garbevioUseCasesProvider, Provider<Piwik> piwikProvider,
      Provider<ContentBlockerState> contentBlockerStateProvider,
      Provider<VIPState> vipStateProvider,
      Provider<BrowserToolbarStateFactory> toolbarStateFactoryProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.webAppUseCasesProvider = webAppUseCasesProvider;
    this.sessionUseCasesProvider = sessionUseCasesProvider;
    this.tabsUseCasesProvider = tabsUseCasesProvider;
    this.contextMenuUseCasesProvider = contextMenuUseCasesProvider;
    this.downloadUseCasesProvider = downloadUseCasesProvider;
    this.permissionStorageProvider = permissionStorageProvider;
    this.browserIconsProvider = browserIconsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.storeProvider = storeProvider;
    this.engineProvider = engineProvider;
    this.clientProvider = clientProvider;
    this.garbevioUseCasesProvider = garbevioUseCasesProvider;
    this.piwikProvider = piwikProvider;
    this.contentBlockerStateProvider = contentBlockerStateProvider;
    this.vipStateProvider = vipStateProvider;
    this.toolbarStateFactoryProvider = toolbarStateFactoryProvider;
  }

  /**
   * Produces a new view model on each call, even when the providers hand back the same dependency
   * objects.
   */
  @Override
  public BrowserScreenViewModel get() {
    // Resolves the sixteen constructor dependencies in the order of newInstance's parameters. The
    // toolbar state factory provider is left out here because newInstance has no parameter for it.
    BrowserScreenViewModel instance = newInstance(bookmarksRepositoryProvider.get(), webAppUseCasesProvider.get(), sessionUseCasesProvider.get(), tabsUseCasesProvider.get(), contextMenuUseCasesProvider.get(), downloadUseCasesProvider.get(), permissionStorageProvider.get(), browserIconsProvider.get(), downloadManagerProvider.get(), storeProvider.get(), engineProvider.get(), clientProvider.get(), garbevioUseCasesProvider.get(), piwikProvider.get(), contentBlockerStateProvider.get(), vipStateProvider.get());
    // The toolbar state factory is written into its field only after the constructor has returned.
    // Code running inside the view model's constructor or initializers sees that field unset, and
    // it is usable once get() returns.
    BrowserScreenViewModel_MembersInjector.injectToolbarStateFactory(instance, toolbarStateFactoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the same seventeen providers in a new factory. It does no more
   * than the constructor, and each call returns a distinct factory object.
   */
  public static BrowserScreenViewModel_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<WebAppUseCases> webAppUseCasesProvider,
      Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<TabsUseCases> tabsUseCasesProvider,
      Provider<ContextMenuUseCases> contextMenuUseCasesProvider,
      Provider<DownloadsUseCases> downloadUseCasesProvider,
      Provider<GeckoSitePermissionsStorage> permissionStorageProvider,
      Provider<BrowserIcons> browserIconsProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<BrowserStore> storeProvider,
      Provider<Engine> engineProvider, Provider<Client> clientProvider,
      Provider<GarbevioUseCases> garbevioUseCasesProvider, Provider<Piwik> piwikProvider,
      Provider<ContentBlockerState> contentBlockerStateProvider,
      Provider<VIPState> vipStateProvider,
      Provider<BrowserToolbarStateFactory> toolbarStateFactoryProvider) {
    return new BrowserScreenViewModel_Factory(bookmarksRepositoryProvider, webAppUseCasesProvider, sessionUseCasesProvider, tabsUseCasesProvider, contextMenuUseCasesProvider, downloadUseCasesProvider, permissionStorageProvider, browserIconsProvider, downloadManagerProvider, storeProvider, engineProvider, clientProvider, garbevioUseCasesProvider, piwikProvider, contentBlockerStateProvider, vipStateProvider, toolbarStateFactoryProvider);
  }

  /**
   * Constructs the view model from values that are already resolved, skipping the providers and
   * member injection. An instance made here has no toolbar state factory until
   * injectToolbarStateFactory or injectMembers is applied to it.
   */
  public static BrowserScreenViewModel newInstance(BookmarksRepository bookmarksRepository,
      WebAppUseCases webAppUseCases, SessionUseCases sessionUseCases, TabsUseCases tabsUseCases,
      ContextMenuUseCases contextMenuUseCases, DownloadsUseCases downloadUseCases,
      GeckoSitePermissionsStorage permissionStorage, BrowserIcons browserIcons,
      DownloadManager downloadManager, BrowserStore store, Engine engine, Client client,
      GarbevioUseCases garbevioUseCases, Piwik piwik, ContentBlockerState contentBlockerState,
      VIPState vipState) {
    return new BrowserScreenViewModel(bookmarksRepository, webAppUseCases, sessionUseCases, tabsUseCases, contextMenuUseCases, downloadUseCases, permissionStorage, browserIcons, downloadManager, store, engine, client, garbevioUseCases, piwik, contentBlockerState, vipState);
  }
}
