/*
 * Supplies MediaResultRepositoryImp instances to Dagger by combining the MyApplication object with
 * a SearchHistoryDao. The constructor or create stores the two providers, and each get() reads
 * both and hands them to newInstance, which calls the constructor directly.
 */
package com.zaltavan.videodownloader.data.repository.repositoryimpl;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.local.dao.SearchHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaResultRepositoryImp_Factory implements Factory<MediaResultRepositoryImp> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<SearchHistoryDao> historyDaoProvider;

  public MediaResultRepositoryImp_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<SearchHistoryDao> historyDaoProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public MediaResultRepositoryImp get() {
    // Nothing is cached here: every call builds a fresh repository from the values the two
    // providers return at that moment.
    return newInstance(myApplicationProvider.get(), historyDaoProvider.get());
  }

  public static MediaResultRepositoryImp_Factory create(
      Provider<MyApplication> myApplicationProvider,
      Provider<SearchHistoryDao> historyDaoProvider) {
    return new MediaResultRepositoryImp_Factory(myApplicationProvider, historyDaoProvider);
  }

  public static MediaResultRepositoryImp newInstance(MyApplication myApplication,
      SearchHistoryDao historyDao) {
    return new MediaResultRepositoryImp(myApplication, historyDao);
  }
}
