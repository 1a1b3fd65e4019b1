/*
 * Supplies PlaybackViewModel's class name as a string key for the KeyModule map entry.
 */
package com.zaltavan.videodownloader.ui.screen.playback;

public final class PlaybackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PlaybackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.playback.PlaybackViewModel";
}
