/*
 * Supplies a MediaResultDao to Dagger by taking the database from the held provider and asking
 * DatabaseModule to produce the DAO from it. Each get call resolves the database again, so whether
 * callers share one database depends on how that provider is scoped.
 */
package com.zaltavan.videodownloader.di;

import com.zaltavan.videodownloader.data.local.dao.MediaResultDao;
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideMediaResultDaoFactory implements Factory<MediaResultDao> {
  private final Provider<VideoDownloaderDatabase> databaseProvider;

  public DatabaseModule_ProvideMediaResultDaoFactory(
      Provider<VideoDownloaderDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MediaResultDao get() {
    return provideMediaResultDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideMediaResultDaoFactory create(
      Provider<VideoDownloaderDatabase> databaseProvider) {
    return new DatabaseModule_ProvideMediaResultDaoFactory(databaseProvider);
  }

  public static MediaResultDao provideMediaResultDao(VideoDownloaderDatabase database) {
    // A null return from the module method fails here through Dagger's precondition check instead
    // of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMediaResultDao(database));
  }
}
