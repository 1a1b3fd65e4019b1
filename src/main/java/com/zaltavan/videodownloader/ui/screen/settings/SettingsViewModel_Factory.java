/*
 * Builds SettingsViewModel instances. The constructor keeps an application provider and a language
 * repository provider, and each get() reads both and passes them to newInstance in that order.
 */
package com.zaltavan.videodownloader.ui.screen.settings;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.repository.LanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<LanguageRepository> repoProvider;

  public SettingsViewModel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<LanguageRepository> repoProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are queried on each call, so every get() yields a new view model.
    return newInstance(myApplicationProvider.get(), repoProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<MyApplication> myApplicationProvider,
      Provider<LanguageRepository> repoProvider) {
    return new SettingsViewModel_Factory(myApplicationProvider, repoProvider);
  }

  /**
   * Static path for callers that already hold both arguments.
   */
  public static SettingsViewModel newInstance(MyApplication myApplication,
      LanguageRepository repo) {
    return new SettingsViewModel(myApplication, repo);
  }
}
