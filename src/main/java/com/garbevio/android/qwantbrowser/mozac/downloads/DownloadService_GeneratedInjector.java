/*
 * Declares one hook that fills an existing DownloadService's injected fields in place.
 */
package com.garbevio.android.qwantbrowser.mozac.downloads;

public interface DownloadService_GeneratedInjector {
  void injectDownloadService(DownloadService downloadService);
}
