/*
 * Supplies the class name used as the lazy map key for KeyModule, alongside a static field typed
 * HowToDownloadViewModel.
 */
package com.zaltavan.videodownloader.ui.screen.guide;

public final class HowToDownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HowToDownloadViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.guide.HowToDownloadViewModel";
}
