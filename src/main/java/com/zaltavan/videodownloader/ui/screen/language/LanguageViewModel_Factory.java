/*
 * Builds a LanguageViewModel from the application object and the language repository, both
 * supplied through Dagger providers. The constructor only stores the providers, and create wraps
 * that constructor. newInstance calls the view model's constructor directly, for callers that
 * already hold both objects.
 */
package com.zaltavan.videodownloader.ui.screen.language;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.repository.repositoryimpl.LanguageRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<LanguageRepositoryImpl> languageRepositoryProvider;

  public LanguageViewModel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<LanguageRepositoryImpl> languageRepositoryProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public LanguageViewModel get() {
    // Each call asks both providers and then builds a new view model. Whether the providers return
    // shared or new objects depends on how they were bound.
    return newInstance(myApplicationProvider.get(), languageRepositoryProvider.get());
  }

  public static LanguageViewModel_Factory create(
      Provider<MyApplication> myApplicationProvider,
      Provider<LanguageRepositoryImpl> languageRepositoryProvider) {
    return new LanguageViewModel_Factory(myApplicationProvider, languageRepositoryProvider);
  }

  public static LanguageViewModel newInstance(MyApplication myApplication,
      LanguageRepositoryImpl languageRepository) {
    return new LanguageViewModel(myApplication, languageRepository);
  }
}
