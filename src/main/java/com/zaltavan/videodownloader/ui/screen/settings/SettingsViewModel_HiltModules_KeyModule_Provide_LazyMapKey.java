/*
 * Supplies SettingsViewModel's class name as a string key for the KeyModule map entry.
 */
package com.zaltavan.videodownloader.ui.screen.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.settings.SettingsViewModel";
}
