/*
 * Holds HistoryDownloadViewModel's fully qualified class name as the lazy map key for
 * BindsModule's binding into the view-model map.
 */
package com.zaltavan.videodownloader.ui.screen.main.viewmodels;

public final class HistoryDownloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HistoryDownloadViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.main.viewmodels.HistoryDownloadViewModel";
}
