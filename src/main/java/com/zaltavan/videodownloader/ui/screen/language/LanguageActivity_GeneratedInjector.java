/*
 * Interface with one method that takes a LanguageActivity for member injection.
 */
package com.zaltavan.videodownloader.ui.screen.language;

public interface LanguageActivity_GeneratedInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
