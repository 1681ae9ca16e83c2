/*
 * Declares the one method a component exposes to inject a MediaSessionService.
 */
package com.garbevio.android.qwantbrowser.mozac.media;

public interface MediaSessionService_GeneratedInjector {
  void injectMediaSessionService(MediaSessionService mediaSessionService);
}
