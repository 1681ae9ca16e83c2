/*
 * Fills the eleven dependency fields of a GarbevioApplication. The component passes in one
 * Provider per dependency through create or the constructor. injectMembers then wraps each
 * provider in a Lazy and hands it to a static setter, which writes the matching field. Because the
 * fields receive Lazy wrappers, the application itself decides when each engine, store, use-case
 * set or feature is first built. The injector holds no state beyond its providers, so one injector
 * can be used for any number of instances.
 */
package com.garbevio.android.qwantbrowser;

import com.garbevio.android.qwantbrowser.migration.MigrationUtility;
import com.garbevio.android.qwantbrowser.stats.Piwik;
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases;
import com.garbevio.android.qwantbrowser.vip.GarbevioVIPFeature;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import mozilla.components.browser.session.storage.SessionStorage;
import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.concept.engine.Engine;
import mozilla.components.concept.fetch.Client;
import mozilla.components.feature.media.MediaSessionFeature;
import mozilla.components.feature.session.SessionUseCases;
import mozilla.components.feature.tabs.TabsUseCases;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GarbevioApplication_MembersInjector implements MembersInjector<GarbevioApplication> {
  // There is one provider per injected field. They are read only inside injectMembers, where each
  // is wrapped rather than called.
  private final Provider<Engine> engineProvider;

  private final Provider<Client> clientProvider;

  private final Provider<BrowserStore> storeProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<TabsUseCases> tabsUseCasesProvider;

  private final Provider<SessionUseCases> sessionUseCasesProvider;

  private final Provider<GarbevioUseCases> garbevioUseCasesProvider;

  private final Provider<Piwik> piwikProvider;

  private final Provider<MigrationUtility> migrationUtilityProvider;

  private final Provider<MediaSessionFeature> mediaFeatureProvider;

  private final Provider<GarbevioVIPFeature> vipFeatureProvider;

  // Each argument is stored exactly as given, and no provider is called here. Creating the
  // injector therefore builds none of the dependencies.
  public GarbevioApplication_MembersInjector(Provider<Engine> engineProvider,
      Provider<Client> clientProvider, Provider<BrowserStore> storeProvider,
      Provider<SessionStorage> sessionStorageProvider, Provider<TabsUseCases> tabsUseCasesProvider,
      Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<GarbevioUseCases> garbevioUseCasesProvider, Provider<Piwik> piwikProvider,
      Provider<MigrationUtility> migrationUtilityProvider,
      Provider<MediaSessionFeature> mediaFeatureProvider,
      Provider<GarbevioVIPFeature> vipFeatureProvider) {
    this.engineProvider = engineProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.tabsUseCasesProvider = tabsUseCasesProvider;
    this.sessionUseCasesProvider = sessionUseCasesProvider;
    this.garbevioUseCasesProvider = garbevioUseCasesProvider;
    this.piwikProvider = piwikProvider;
    this.migrationUtilityProvider = migrationUtilityProvider;
    this.mediaFeatureProvider = mediaFeatureProvider;
    this.vipFeatureProvider = vipFeatureProvider;
  }

  // This static entry point returns the injector typed as MembersInjector. It only forwards to the
  // constructor, keeping the same parameter order.
  public static MembersInjector<GarbevioApplication> create(Provider<Engine> engineProvider,
      Provider<Client> clientProvider, Provider<BrowserStore> storeProvider,
      Provider<SessionStorage> sessionStorageProvider, Provider<TabsUseCases> tabsUseCasesProvider,
      Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<GarbevioUseCases> garbevioUseCasesProvider, Provider<Piwik> piwikProvider,
      Provider<MigrationUtility> migrationUtilityProvider,
      Provider<MediaSessionFeature> mediaFeatureProvider,
      Provider<GarbevioVIPFeature> vipFeatureProvider) {
    return new GarbevioApplication_MembersInjector(engineProvider, clientProvider, storeProvider, sessionStorageProvider, tabsUseCasesProvider, sessionUseCasesProvider, garbevioUseCasesProvider, piwikProvider, migrationUtilityProvider, mediaFeatureProvider, vipFeatureProvider);
  }

  @Override
  public void injectMembers(GarbevioApplication instance) {
    // Every dependency is wrapped in DoubleCheck.lazy, so injection constructs none of the eleven
    // objects. Each value is created on the first get() and the same object is returned
    // afterwards, using thread-safe double-checked locking. The injection order below has no
    // effect on construction order; that is decided by when GarbevioApplication first calls get().
    injectEngine(instance, DoubleCheck.lazy(engineProvider));
    // Each injectMembers call creates a new DoubleCheck for every field. Two application instances
    // injected by the same injector therefore cache separate objects, unless a provider itself
    // returns a shared one.
    injectClient(instance, DoubleCheck.lazy(clientProvider));
    injectStore(instance, DoubleCheck.lazy(storeProvider));
    injectSessionStorage(instance, DoubleCheck.lazy(sessionStorageProvider));
    injectTabsUseCases(instance, DoubleCheck.lazy(tabsUseCasesProvider));
    injectSessionUseCases(instance, DoubleCheck.lazy(sessionUseCasesProvider));
    injectGarbevioUseCases(instance, DoubleCheck.lazy(garbevioUseCasesProvider));
    injectPiwik(instance, DoubleCheck.lazy(piwikProvider));
    injectMigrationUtility(instance, DoubleCheck.lazy(migrationUtilityProvider));
    injectMediaFeature(instance, DoubleCheck.lazy(mediaFeatureProvider));
    injectVipFeature(instance, DoubleCheck.lazy(vipFeatureProvider));
  }

  // The setters assign fields directly. Every target field in GarbevioApplication must stay a
  // non-private Lazy of the matching type, or these signatures and the calls above stop compiling.
  public static void injectEngine(GarbevioApplication instance, Lazy<Engine> engine) {
    instance.engine = engine;
  }

  public static void injectClient(GarbevioApplication instance, Lazy<Client> client) {
    instance.client = client;
  }

  public static void injectStore(GarbevioApplication instance, Lazy<BrowserStore> store) {
    instance.store = store;
  }

  public static void injectSessionStorage(GarbevioApplication instance,
      Lazy<SessionStorage> sessionStorage) {
    instance.sessionStorage = sessionStorage;
  }

  public static void injectTabsUseCases(GarbevioApplication instance,
      Lazy<TabsUseCases> tabsUseCases) {
    instance.tabsUseCases = tabsUseCases;
  }

  public static void injectSessionUseCases(GarbevioApplication instance,
      Lazy<SessionUseCases> sessionUseCases) {
    instance.sessionUseCases = sessionUseCases;
  }

  public static void injectGarbevioUseCases(GarbevioApplication instance,
      Lazy<GarbevioUseCases> garbevioUseCases) {
    instance.garbevioUseCases = garbevioUseCases;
  }

  // Like every other setter, this stores the wrapper without calling get(), so nothing is built at
  // injection time.
  public static void injectPiwik(GarbevioApplication instance, Lazy<Piwik> piwik) {
    instance.piwik = piwik;
  }

  public static void injectMigrationUtility(GarbevioApplication instance,
      Lazy<MigrationUtility> migrationUtility) {
    instance.migrationUtility = migrationUtility;
  }

  public static void injectMediaFeature(GarbevioApplication instance,
      Lazy<MediaSessionFeature> mediaFeature) {
    instance.mediaFeature = mediaFeature;
  }

  // This is the last setter reached from injectMembers. Adding a dependency takes a provider
  // field, a constructor parameter and a create parameter, a line in injectMembers, and a setter
  // shaped like this one.
  public static void injectVipFeature(GarbevioApplication instance,
      Lazy<GarbevioVIPFeature> vipFeature) {
    instance.vipFeature = vipFeature;
  }
}
