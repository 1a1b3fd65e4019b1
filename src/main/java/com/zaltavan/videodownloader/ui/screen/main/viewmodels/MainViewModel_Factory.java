/*
 * Builds a MainViewModel from the application object and the media download repository, both
 * supplied through Dagger providers. The constructor only stores the providers, and create wraps
 * that constructor. newInstance calls the view model's constructor for callers that already hold
 * both objects.
 */
package com.zaltavan.videodownloader.ui.screen.main.viewmodels;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.repository.MediaDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<MediaDownloadRepository> downloadRepositoryProvider;

  public MainViewModel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<MediaDownloadRepository> downloadRepositoryProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Queries both providers on every call and builds a new MainViewModel each time, so instances
    // are never reused here.
    return newInstance(myApplicationProvider.get(), downloadRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MyApplication> myApplicationProvider,
      Provider<MediaDownloadRepository> downloadRepositoryProvider) {
    return new MainViewModel_Factory(myApplicationProvider, downloadRepositoryProvider);
  }

  public static MainViewModel newInstance(MyApplication myApplication,
      MediaDownloadRepository downloadRepository) {
    return new MainViewModel(myApplication, downloadRepository);
  }
}
