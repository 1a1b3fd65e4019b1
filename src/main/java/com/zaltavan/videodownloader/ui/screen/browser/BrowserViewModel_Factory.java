/*
 * Builds BrowserViewModel objects for Dagger from three inputs: the MyApplication object, a
 * WebTabRepository and a WebPopularRepository. get resolves each provider and passes the values to
 * newInstance, which calls the view model constructor. create and newInstance let callers build
 * either the factory or a view model without going through the graph.
 */
package com.zaltavan.videodownloader.ui.screen.browser;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.repository.WebPopularRepository;
import com.zaltavan.videodownloader.data.repository.WebTabRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  /**
   * Typed WebTabRepository, but passed as the constructor's second argument, which is named
   * webHistoryRepo there.
   */
  private final Provider<WebTabRepository> webHistoryRepoProvider;

  private final Provider<WebPopularRepository> webPopularRepoProvider;

  public BrowserViewModel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<WebTabRepository> webHistoryRepoProvider,
      Provider<WebPopularRepository> webPopularRepoProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.webHistoryRepoProvider = webHistoryRepoProvider;
    this.webPopularRepoProvider = webPopularRepoProvider;
  }

  @Override
  public BrowserViewModel get() {
    // The argument order must match the constructor: application first, then the tab repository,
    // then the popular repository.
    return newInstance(myApplicationProvider.get(), webHistoryRepoProvider.get(), webPopularRepoProvider.get());
  }

  public static BrowserViewModel_Factory create(Provider<MyApplication> myApplicationProvider,
      Provider<WebTabRepository> webHistoryRepoProvider,
      Provider<WebPopularRepository> webPopularRepoProvider) {
    return new BrowserViewModel_Factory(myApplicationProvider, webHistoryRepoProvider, webPopularRepoProvider);
  }

  public static BrowserViewModel newInstance(MyApplication myApplication,
      WebTabRepository webHistoryRepo, WebPopularRepository webPopularRepo) {
    return new BrowserViewModel(myApplication, webHistoryRepo, webPopularRepo);
  }
}
