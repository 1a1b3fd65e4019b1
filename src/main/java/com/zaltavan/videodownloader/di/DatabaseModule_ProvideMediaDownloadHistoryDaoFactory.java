/*
 * Provides MediaDownloadHistoryDao to Dagger from VideoDownloaderDatabase. get() fetches the
 * database through databaseProvider on each call and passes it to provideMediaDownloadHistoryDao,
 * which calls DatabaseModule.INSTANCE and rejects null.
 */
package com.zaltavan.videodownloader.di;

import com.zaltavan.videodownloader.data.local.dao.MediaDownloadHistoryDao;
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideMediaDownloadHistoryDaoFactory implements Factory<MediaDownloadHistoryDao> {
  private final Provider<VideoDownloaderDatabase> databaseProvider;

  public DatabaseModule_ProvideMediaDownloadHistoryDaoFactory(
      Provider<VideoDownloaderDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MediaDownloadHistoryDao get() {
    return provideMediaDownloadHistoryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideMediaDownloadHistoryDaoFactory create(
      Provider<VideoDownloaderDatabase> databaseProvider) {
    // create() builds a new factory each time around the given provider, with no shared instance.
    return new DatabaseModule_ProvideMediaDownloadHistoryDaoFactory(databaseProvider);
  }

  public static MediaDownloadHistoryDao provideMediaDownloadHistoryDao(
      VideoDownloaderDatabase database) {
    // Public and static, so this DAO can be obtained directly from a database without a factory; a
    // null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMediaDownloadHistoryDao(database));
  }
}
