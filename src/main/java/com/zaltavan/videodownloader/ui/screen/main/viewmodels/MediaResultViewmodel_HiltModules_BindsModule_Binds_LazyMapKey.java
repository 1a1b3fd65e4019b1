/*
 * Holds MediaResultViewmodel's fully qualified class name as the lazy map key for BindsModule's
 * view-model binding.
 */
package com.zaltavan.videodownloader.ui.screen.main.viewmodels;

public final class MediaResultViewmodel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MediaResultViewmodel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.main.viewmodels.MediaResultViewmodel";
}
