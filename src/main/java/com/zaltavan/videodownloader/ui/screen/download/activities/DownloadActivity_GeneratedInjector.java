/*
 * Declares the single hook through which Dagger injects a DownloadActivity's dependencies.
 */
package com.zaltavan.videodownloader.ui.screen.download.activities;

public interface DownloadActivity_GeneratedInjector {
  void injectDownloadActivity(DownloadActivity downloadActivity);
}
