/*
 * Hands out MediaDownloadDao instances taken from VideoDownloaderDatabase: each get() fetches the
 * database from its provider and calls provideMediaDownloadDao, which forwards to
 * DatabaseModule.INSTANCE.
 */
package com.zaltavan.videodownloader.di;

import com.zaltavan.videodownloader.data.local.dao.MediaDownloadDao;
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideMediaDownloadDaoFactory implements Factory<MediaDownloadDao> {
  private final Provider<VideoDownloaderDatabase> databaseProvider;

  public DatabaseModule_ProvideMediaDownloadDaoFactory(
      Provider<VideoDownloaderDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MediaDownloadDao get() {
    // No caching happens here; every get() goes back to databaseProvider and the module method.
    return provideMediaDownloadDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideMediaDownloadDaoFactory create(
      Provider<VideoDownloaderDatabase> databaseProvider) {
    return new DatabaseModule_ProvideMediaDownloadDaoFactory(databaseProvider);
  }

  public static MediaDownloadDao provideMediaDownloadDao(VideoDownloaderDatabase database) {
    // checkNotNullFromProvides turns a null DAO from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMediaDownloadDao(database));
  }
}
