/*
 * Declares the single call that fills a SettingsActivity's injected members.
 */
package com.zaltavan.videodownloader.ui.screen.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
