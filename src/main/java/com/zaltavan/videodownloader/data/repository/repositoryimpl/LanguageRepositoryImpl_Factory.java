/*
 * Supplies LanguageRepositoryImpl instances to Dagger from two held providers, one for the
 * MyApplication object and one for LanguageStorage. get() pulls a value from each and passes both
 * to newInstance, which calls the constructor, while create is the static way to build the factory
 * around the providers.
 */
package com.zaltavan.videodownloader.data.repository.repositoryimpl;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.storage.LanguageStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguageRepositoryImpl_Factory implements Factory<LanguageRepositoryImpl> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<LanguageStorage> languageStorageProvider;

  public LanguageRepositoryImpl_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<LanguageStorage> languageStorageProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.languageStorageProvider = languageStorageProvider;
  }

  @Override
  public LanguageRepositoryImpl get() {
    // Arguments go in constructor order, application first and storage second, and both providers
    // are read again on every call.
    return newInstance(myApplicationProvider.get(), languageStorageProvider.get());
  }

  public static LanguageRepositoryImpl_Factory create(
      Provider<MyApplication> myApplicationProvider,
      Provider<LanguageStorage> languageStorageProvider) {
    return new LanguageRepositoryImpl_Factory(myApplicationProvider, languageStorageProvider);
  }

  public static LanguageRepositoryImpl newInstance(MyApplication myApplication,
      LanguageStorage languageStorage) {
    return new LanguageRepositoryImpl(myApplication, languageStorage);
  }
}
