/*
 * Supplies a SessionStorage to Dagger by combining a Context and an Engine, each taken from its
 * own provider. get() fetches both values and passes them to the static provideSessionStorage,
 * which delegates to the module and rejects a null result. The factory keeps no cached value, so
 * every get() repeats both provider calls and the module call.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.session.storage.SessionStorage;
import mozilla.components.concept.engine.Engine;

public final class MozacComponentHiltModule_ProvideSessionStorageFactory implements Factory<SessionStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<Engine> engineProvider;

  public MozacComponentHiltModule_ProvideSessionStorageFactory(Provider<Context> contextProvider,
      Provider<Engine> engineProvider) {
    this.contextProvider = contextProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public SessionStorage get() {
    // Java evaluates the arguments left to right, so the Context provider is always asked before
    // the Engine provider.
    return provideSessionStorage(contextProvider.get(), engineProvider.get());
  }

  public static MozacComponentHiltModule_ProvideSessionStorageFactory create(
      Provider<Context> contextProvider, Provider<Engine> engineProvider) {
    return new MozacComponentHiltModule_ProvideSessionStorageFactory(contextProvider, engineProvider);
  }

  public static SessionStorage provideSessionStorage(Context context, Engine engine) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // whatever this helper hands back is never null.
    return Preconditions.checkNotNullFromProvides(MozacComponentHiltModule.INSTANCE.provideSessionStorage(context, engine));
  }
}
