/*
 * A Dagger factory for SearchHistoryDao: the graph builds it through create() or the constructor,
 * and the static provideSearchHistoryDao serves callers that already hold a database.
 */
package com.zaltavan.videodownloader.di;

import com.zaltavan.videodownloader.data.local.dao.SearchHistoryDao;
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Obtains SearchHistoryDao from the database. Each get() fetches the database from its provider
 * and asks the module again, keeping nothing.
 */
public final class DatabaseModule_ProvideSearchHistoryDaoFactory implements Factory<SearchHistoryDao> {
  /**
   * The database is only looked up inside get(), not when the factory is built.
   */
  private final Provider<VideoDownloaderDatabase> databaseProvider;

  public DatabaseModule_ProvideSearchHistoryDaoFactory(
      Provider<VideoDownloaderDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchHistoryDao get() {
    // Delegating to the static method gives both paths the same null check.
    return provideSearchHistoryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideSearchHistoryDaoFactory create(
      Provider<VideoDownloaderDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSearchHistoryDaoFactory(databaseProvider);
  }

  public static SearchHistoryDao provideSearchHistoryDao(VideoDownloaderDatabase database) {
    // Dagger's check throws NullPointerException if the module returns null, since its provides
    // method is not marked nullable.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSearchHistoryDao(database));
  }
}
