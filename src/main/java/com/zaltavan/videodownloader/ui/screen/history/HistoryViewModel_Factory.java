/*
 * Builds HistoryViewModel instances for Dagger from an application provider and a history
 * repository provider. create or the constructor stores both providers. Each get fetches one value
 * from each and passes them to the static newInstance, which calls the view model constructor, so
 * every call yields a new view model.
 */
package com.zaltavan.videodownloader.ui.screen.history;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.repository.HistoryDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<HistoryDownloadRepository> repoProvider;

  public HistoryViewModel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<HistoryDownloadRepository> repoProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Argument order follows the HistoryViewModel constructor: application first, then repository.
    // Values are fetched per call, not at construction.
    return newInstance(myApplicationProvider.get(), repoProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<MyApplication> myApplicationProvider,
      Provider<HistoryDownloadRepository> repoProvider) {
    return new HistoryViewModel_Factory(myApplicationProvider, repoProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without any
   * providers.
   */
  public static HistoryViewModel newInstance(MyApplication myApplication,
      HistoryDownloadRepository repo) {
    return new HistoryViewModel(myApplication, repo);
  }
}
