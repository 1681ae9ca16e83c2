package com.garbevio.android.qwantbrowser.legacy.assist;

import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Assist_MembersInjector implements MembersInjector<Assist> {
  private final Provider<GarbevioUseCases> garbevioUseCasesProvider;

  public Assist_MembersInjector(Provider<GarbevioUseCases> garbevioUseCasesProvider) {
    this.garbevioUseCasesProvider = garbevioUseCasesProvider;
  }

  public static MembersInjector<Assist> create(Provider<GarbevioUseCases> garbevioUseCasesProvider) {
    return new Assist_MembersInjector(garbevioUseCasesProvider);
  }

  // Every injection calls get(), so whether the same GarbevioUseCases comes back depends on the
  // provider.
  @Override
  public void injectMembers(Assist instance) {
    injectGarbevioUseCases(instance, garbevioUseCasesProvider.get());
  }

  // Direct assignment needs garbevioUseCases to be non-private and visible from this package.
  public static void injectGarbevioUseCases(Assist instance, GarbevioUseCases garbevioUseCases) {
    instance.garbevioUseCases = garbevioUseCases;
  }
}
