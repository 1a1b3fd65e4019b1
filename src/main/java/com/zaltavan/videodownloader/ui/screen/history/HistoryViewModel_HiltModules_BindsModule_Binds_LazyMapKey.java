/*
 * Supplies the class name used as the lazy map key for BindsModule, alongside a field typed
 * HistoryViewModel.
 */
package com.zaltavan.videodownloader.ui.screen.history;

public final class HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.history.HistoryViewModel";
}
