/*
 * Builds MediaDownloadRepository objects for Dagger. Each get() call pulls a MediaDownloadDao from
 * the held provider and passes it to the constructor, create wraps a provider, and newInstance
 * builds directly from a ready DAO.
 */
package com.zaltavan.videodownloader.data.repository;

import com.zaltavan.videodownloader.data.local.dao.MediaDownloadDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaDownloadRepository_Factory implements Factory<MediaDownloadRepository> {
  private final Provider<MediaDownloadDao> downloadDaoProvider;

  public MediaDownloadRepository_Factory(Provider<MediaDownloadDao> downloadDaoProvider) {
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public MediaDownloadRepository get() {
    // Each call constructs a new repository, and whether the DAO is shared depends only on what
    // the provider returns.
    return newInstance(downloadDaoProvider.get());
  }

  public static MediaDownloadRepository_Factory create(
      Provider<MediaDownloadDao> downloadDaoProvider) {
    return new MediaDownloadRepository_Factory(downloadDaoProvider);
  }

  public static MediaDownloadRepository newInstance(MediaDownloadDao downloadDao) {
    return new MediaDownloadRepository(downloadDao);
  }
}
