/*
 * Dagger factory that turns a HistoryDownloadRepositoryImp into the HistoryDownloadRepository
 * type. get() fetches the implementation from its provider and passes it to
 * provideHistoryDownloadRepository, which delegates to BaseModule.INSTANCE and rejects a null
 * result.
 */
package com.zaltavan.videodownloader.di;

import com.zaltavan.videodownloader.data.repository.HistoryDownloadRepository;
import com.zaltavan.videodownloader.data.repository.repositoryimpl.HistoryDownloadRepositoryImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BaseModule_ProvideHistoryDownloadRepositoryFactory implements Factory<HistoryDownloadRepository> {
  private final Provider<HistoryDownloadRepositoryImp> historyDownloadRepositoryImpProvider;

  public BaseModule_ProvideHistoryDownloadRepositoryFactory(
      Provider<HistoryDownloadRepositoryImp> historyDownloadRepositoryImpProvider) {
    this.historyDownloadRepositoryImpProvider = historyDownloadRepositoryImpProvider;
  }

  @Override
  public HistoryDownloadRepository get() {
    // The implementation is requested on each get(), not when the factory is built, so no
    // repository is obtained until something asks for one.
    return provideHistoryDownloadRepository(historyDownloadRepositoryImpProvider.get());
  }

  public static BaseModule_ProvideHistoryDownloadRepositoryFactory create(
      Provider<HistoryDownloadRepositoryImp> historyDownloadRepositoryImpProvider) {
    // Each create() returns a new factory around the given provider.
    return new BaseModule_ProvideHistoryDownloadRepositoryFactory(historyDownloadRepositoryImpProvider);
  }

  public static HistoryDownloadRepository provideHistoryDownloadRepository(
      HistoryDownloadRepositoryImp historyDownloadRepositoryImp) {
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.provideHistoryDownloadRepository(historyDownloadRepositoryImp));
  }
}
