/*
 * Declares the single hook through which Dagger injects a HowToDownloadActivity's dependencies.
 */
package com.zaltavan.videodownloader.ui.screen.guide;

public interface HowToDownloadActivity_GeneratedInjector {
  void injectHowToDownloadActivity(HowToDownloadActivity howToDownloadActivity);
}
