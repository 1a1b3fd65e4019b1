/*
 * Builds a WebTabRepository from the VideoDownloaderDatabase. The database is taken from
 * dbProvider on every get() and given to provideWebHistoryRepository, which delegates to
 * BaseModule.INSTANCE.
 */
package com.zaltavan.videodownloader.di;

import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase;
import com.zaltavan.videodownloader.data.repository.WebTabRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BaseModule_ProvideWebHistoryRepositoryFactory implements Factory<WebTabRepository> {
  private final Provider<VideoDownloaderDatabase> dbProvider;

  public BaseModule_ProvideWebHistoryRepositoryFactory(
      Provider<VideoDownloaderDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WebTabRepository get() {
    // Nothing is cached here: each call goes back to the provider and the module.
    return provideWebHistoryRepository(dbProvider.get());
  }

  public static BaseModule_ProvideWebHistoryRepositoryFactory create(
      Provider<VideoDownloaderDatabase> dbProvider) {
    return new BaseModule_ProvideWebHistoryRepositoryFactory(dbProvider);
  }

  public static WebTabRepository provideWebHistoryRepository(VideoDownloaderDatabase db) {
    // A null result from the module method becomes a NullPointerException here, so consumers of
    // WebTabRepository never see null.
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.provideWebHistoryRepository(db));
  }
}
