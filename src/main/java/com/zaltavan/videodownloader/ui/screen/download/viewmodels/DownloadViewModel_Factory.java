/*
 * Builds DownloadViewModel instances for Dagger from four providers stored as fields. The
 * constructor, or the static create, only stores the providers. Each call to get then pulls one
 * value from every provider and passes them to newInstance, which calls the view model
 * constructor. Nothing is cached here, so every get yields a new view model.
 */
package com.zaltavan.videodownloader.ui.screen.download.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.local.dao.MediaDownloadDao;
import com.zaltavan.videodownloader.data.repository.MediaDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<MediaDownloadRepository> downloadRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MediaDownloadDao> daoProvider;

  public DownloadViewModel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<MediaDownloadRepository> downloadRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<MediaDownloadDao> daoProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public DownloadViewModel get() {
    // Values are fetched on each call rather than at construction, so each view model receives
    // whatever the providers return at that moment, in the constructor's order: application,
    // repository, saved state handle, DAO.
    return newInstance(myApplicationProvider.get(), downloadRepositoryProvider.get(), savedStateHandleProvider.get(), daoProvider.get());
  }

  public static DownloadViewModel_Factory create(
      Provider<MyApplication> myApplicationProvider,
      Provider<MediaDownloadRepository> downloadRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MediaDownloadDao> daoProvider) {
    return new DownloadViewModel_Factory(myApplicationProvider, downloadRepositoryProvider, savedStateHandleProvider, daoProvider);
  }

  /**
   * Static, so code that already holds all four dependencies can build the view model without a
   * factory or providers.
   */
  public static DownloadViewModel newInstance(MyApplication myApplication,
      MediaDownloadRepository downloadRepository, SavedStateHandle savedStateHandle,
      MediaDownloadDao dao) {
    return new DownloadViewModel(myApplication, downloadRepository, savedStateHandle, dao);
  }
}
