/*
 * Holds LanguageViewModel's fully qualified class name as the lazy map key used by KeyModule's
 * key-set entry.
 */
package com.zaltavan.videodownloader.ui.screen.language;

public final class LanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LanguageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zaltavan.videodownloader.ui.screen.language.LanguageViewModel";
}
