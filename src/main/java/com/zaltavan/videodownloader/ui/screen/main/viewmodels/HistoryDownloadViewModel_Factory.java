/*
 * Builds a HistoryDownloadViewModel from the application object and the history download
 * repository, both supplied through Dagger providers. The constructor only stores the two
 * providers, and create wraps that constructor. newInstance calls the view model's constructor, so
 * callers holding ready objects can skip providers.
 */
package com.zaltavan.videodownloader.ui.screen.main.viewmodels;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.repository.HistoryDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryDownloadViewModel_Factory implements Factory<HistoryDownloadViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<HistoryDownloadRepository> repoHistoryProvider;

  public HistoryDownloadViewModel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<HistoryDownloadRepository> repoHistoryProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.repoHistoryProvider = repoHistoryProvider;
  }

  @Override
  public HistoryDownloadViewModel get() {
    // Pulls one value from each provider on every call, so each get() returns a new view model.
    return newInstance(myApplicationProvider.get(), repoHistoryProvider.get());
  }

  public static HistoryDownloadViewModel_Factory create(
      Provider<MyApplication> myApplicationProvider,
      Provider<HistoryDownloadRepository> repoHistoryProvider) {
    return new HistoryDownloadViewModel_Factory(myApplicationProvider, repoHistoryProvider);
  }

  public static HistoryDownloadViewModel newInstance(MyApplication myApplication,
      HistoryDownloadRepository repoHistory) {
    return new HistoryDownloadViewModel(myApplication, repoHistory);
  }
}
