/*
 * Supplies HistoryDownloadRepositoryImp instances to Dagger: create stores a
 * MediaDownloadHistoryDao provider, and get() fetches a DAO from it and hands it to newInstance,
 * which calls the constructor.
 */
package com.zaltavan.videodownloader.data.repository.repositoryimpl;

import com.zaltavan.videodownloader.data.local.dao.MediaDownloadHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryDownloadRepositoryImp_Factory implements Factory<HistoryDownloadRepositoryImp> {
  private final Provider<MediaDownloadHistoryDao> mediaDownloadHistoryDaoProvider;

  public HistoryDownloadRepositoryImp_Factory(
      Provider<MediaDownloadHistoryDao> mediaDownloadHistoryDaoProvider) {
    this.mediaDownloadHistoryDaoProvider = mediaDownloadHistoryDaoProvider;
  }

  @Override
  public HistoryDownloadRepositoryImp get() {
    // The DAO is fetched when get() runs, not when the factory is built, so each call returns a
    // new repository built from whatever the provider yields at that moment.
    return newInstance(mediaDownloadHistoryDaoProvider.get());
  }

  public static HistoryDownloadRepositoryImp_Factory create(
      Provider<MediaDownloadHistoryDao> mediaDownloadHistoryDaoProvider) {
    return new HistoryDownloadRepositoryImp_Factory(mediaDownloadHistoryDaoProvider);
  }

  public static HistoryDownloadRepositoryImp newInstance(
      MediaDownloadHistoryDao mediaDownloadHistoryDao) {
    return new HistoryDownloadRepositoryImp(mediaDownloadHistoryDao);
  }
}
