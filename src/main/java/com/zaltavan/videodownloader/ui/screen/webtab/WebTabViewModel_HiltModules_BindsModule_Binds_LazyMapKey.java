/*
 * Supplies WebTabViewModel's class name as a string key for the BindsModule map entry.
 */
package com.zaltavan.videodownloader.ui.screen.webtab;

public final class WebTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WebTabViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.webtab.WebTabViewModel";
}
