/*
 * Supplies WebAppUseCases to Dagger from three inputs: a Context, a BrowserStore and a
 * WebAppShortcutManager, each from its own provider. get() fetches all three and passes them to
 * the static provideWebAppUseCases, which delegates to the module and rejects a null result. The
 * factory caches nothing, so every get() runs all three providers and the module method again.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.feature.pwa.WebAppShortcutManager;
import mozilla.components.feature.pwa.WebAppUseCases;

public final class MozacUseCasesHiltModule_ProvideWebAppUseCasesFactory implements Factory<WebAppUseCases> {
  private final Provider<Context> contextProvider;

  private final Provider<BrowserStore> storeProvider;

  private final Provider<WebAppShortcutManager> shortcutManagerProvider;

  public MozacUseCasesHiltModule_ProvideWebAppUseCasesFactory(Provider<Context> contextProvider,
      Provider<BrowserStore> storeProvider, Provider<WebAppShortcutManager> shortcutManagerProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
  }

  @Override
  public WebAppUseCases get() {
    // The providers are asked in argument order: Context first, then the store, then the shortcut
    // manager; a provider that builds its value on demand does that work at this point.
    return provideWebAppUseCases(contextProvider.get(), storeProvider.get(), shortcutManagerProvider.get());
  }

  public static MozacUseCasesHiltModule_ProvideWebAppUseCasesFactory create(
      Provider<Context> contextProvider, Provider<BrowserStore> storeProvider,
      Provider<WebAppShortcutManager> shortcutManagerProvider) {
    return new MozacUseCasesHiltModule_ProvideWebAppUseCasesFactory(contextProvider, storeProvider, shortcutManagerProvider);
  }

  public static WebAppUseCases provideWebAppUseCases(Context context, BrowserStore store,
      WebAppShortcutManager shortcutManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // injected WebAppUseCases is never null.
    return Preconditions.checkNotNullFromProvides(MozacUseCasesHiltModule.INSTANCE.provideWebAppUseCases(context, store, shortcutManager));
  }
}
