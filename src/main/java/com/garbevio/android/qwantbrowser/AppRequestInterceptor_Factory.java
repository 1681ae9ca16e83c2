/*
 * Builds AppRequestInterceptor objects for the dependency graph. The factory keeps three
 * providers, and each get() pulls a Context, an AppPreferencesRepository and a GarbevioUseCases
 * from them, then passes them to newInstance, which calls the constructor. create wraps the three
 * providers into a factory, while newInstance lets code that already holds the values build an
 * interceptor directly. Nothing is cached here, so every get() call constructs a new interceptor.
 */
package com.garbevio.android.qwantbrowser;

import android.content.Context;

import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository;
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppRequestInterceptor_Factory implements Factory<AppRequestInterceptor> {
  // The providers are stored, not resolved, so no dependency is fetched until get() runs.
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  private final Provider<GarbevioUseCases> garbevioUseCasesProvider;

  public AppRequestInterceptor_Factory(Provider<Context> contextProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<GarbevioUseCases> garbevioUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.garbevioUseCasesProvider = garbevioUseCasesProvider;
  }

  @Override
  public AppRequestInterceptor get() {
    // Each provider is queried on every call, in the constructor's argument order: context,
    // preferences repository, then use cases.
    return newInstance(contextProvider.get(), appPreferencesRepositoryProvider.get(), garbevioUseCasesProvider.get());
  }

  public static AppRequestInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<GarbevioUseCases> garbevioUseCasesProvider) {
    return new AppRequestInterceptor_Factory(contextProvider, appPreferencesRepositoryProvider, garbevioUseCasesProvider);
  }

  // This is static so an interceptor can be built from ready values without a factory instance.
  public static AppRequestInterceptor newInstance(Context context,
      AppPreferencesRepository appPreferencesRepository, GarbevioUseCases garbevioUseCases) {
    return new AppRequestInterceptor(context, appPreferencesRepository, garbevioUseCases);
  }
}
