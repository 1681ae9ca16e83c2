/*
 * Gives the media-session service its dependency injection. A service-level component is created
 * on first demand, and the service's fields are filled from it when the service is created.
 * componentManager() and generatedComponent() lead to that component, and inject() casts it to the
 * injector interface and injects this instance.
 */
package com.garbevio.android.qwantbrowser.mozac.media;

import androidx.annotation.CallSuper;
import mozilla.components.feature.media.service.AbstractMediaSessionService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class MediaSessionService.
 */
public abstract class Hilt_MediaSessionService extends AbstractMediaSessionService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked read in componentManager() never sees a half-built manager
   * from another thread.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so the members the subclass exposes are already set
    // when the base service's onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag makes a repeated call do nothing, so the fields are injected once.
    if (!injected) {
      injected = true;
      ((MediaSessionService_GeneratedInjector) this.generatedComponent()).injectMediaSessionService(UnsafeCasts.<MediaSessionService>unsafeCast(this));
    }
  }
}
