/*
 * Provides LanguageRepository from MyApplication: get() obtains the application from its provider
 * on every call and hands it to provideLanguageRepository, which calls BaseModule.INSTANCE.
 */
package com.zaltavan.videodownloader.di;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.repository.LanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BaseModule_ProvideLanguageRepositoryFactory implements Factory<LanguageRepository> {
  private final Provider<MyApplication> myApplicationProvider;

  public BaseModule_ProvideLanguageRepositoryFactory(Provider<MyApplication> myApplicationProvider) {
    this.myApplicationProvider = myApplicationProvider;
  }

  @Override
  public LanguageRepository get() {
    return provideLanguageRepository(myApplicationProvider.get());
  }

  public static BaseModule_ProvideLanguageRepositoryFactory create(
      Provider<MyApplication> myApplicationProvider) {
    return new BaseModule_ProvideLanguageRepositoryFactory(myApplicationProvider);
  }

  public static LanguageRepository provideLanguageRepository(MyApplication myApplication) {
    // Throws NullPointerException if the module yields null; being public and static, it can be
    // called without a factory instance.
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.provideLanguageRepository(myApplication));
  }
}
