/*
 * Produces a MediaDownloadRepository by fetching a MediaDownloadDao from its provider and handing
 * it to DownloadModule. The factory holds no instance itself, and every get call asks
 * DownloadModule again, so sharing one repository relies on how Dagger scopes the binding.
 */
package com.zaltavan.videodownloader.di;

import com.zaltavan.videodownloader.data.local.dao.MediaDownloadDao;
import com.zaltavan.videodownloader.data.repository.MediaDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DownloadModule_MediaDownloadRepositoryFactory implements Factory<MediaDownloadRepository> {
  private final Provider<MediaDownloadDao> downloadDaoProvider;

  public DownloadModule_MediaDownloadRepositoryFactory(
      Provider<MediaDownloadDao> downloadDaoProvider) {
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public MediaDownloadRepository get() {
    return mediaDownloadRepository(downloadDaoProvider.get());
  }

  public static DownloadModule_MediaDownloadRepositoryFactory create(
      Provider<MediaDownloadDao> downloadDaoProvider) {
    return new DownloadModule_MediaDownloadRepositoryFactory(downloadDaoProvider);
  }

  public static MediaDownloadRepository mediaDownloadRepository(MediaDownloadDao downloadDao) {
    // Wraps the module result in Dagger's null check, so a null repository stops injection with an
    // error.
    return Preconditions.checkNotNullFromProvides(DownloadModule.INSTANCE.mediaDownloadRepository(downloadDao));
  }
}
