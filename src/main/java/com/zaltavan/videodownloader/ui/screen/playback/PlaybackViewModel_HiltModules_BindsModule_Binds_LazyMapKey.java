/*
 * Supplies PlaybackViewModel's class name as a string key for the BindsModule map entry.
 */
package com.zaltavan.videodownloader.ui.screen.playback;

public final class PlaybackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlaybackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.playback.PlaybackViewModel";
}
