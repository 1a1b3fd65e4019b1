/*
 * Declares the single hook through which Dagger injects a DownloadingActivity's dependencies.
 */
package com.zaltavan.videodownloader.ui.screen.download.activities;

public interface DownloadingActivity_GeneratedInjector {
  void injectDownloadingActivity(DownloadingActivity downloadingActivity);
}
