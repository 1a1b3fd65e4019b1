/*
 * Supplies the class name used as the lazy map key for BindsModule, alongside a static field typed
 * DownloadViewModel.
 */
package com.zaltavan.videodownloader.ui.screen.download.viewmodels;

public final class DownloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DownloadViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.download.viewmodels.DownloadViewModel";
}
