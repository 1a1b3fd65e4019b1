/*
 * Supplies SettingsViewModel's class name as a string key for the BindsModule map entry.
 */
package com.zaltavan.videodownloader.ui.screen.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.settings.SettingsViewModel";
}
