/*
 * Holds MainViewModel's fully qualified class name as the lazy map key for KeyModule's key-set
 * entry.
 */
package com.zaltavan.videodownloader.ui.screen.main.viewmodels;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.main.viewmodels.MainViewModel";
}
