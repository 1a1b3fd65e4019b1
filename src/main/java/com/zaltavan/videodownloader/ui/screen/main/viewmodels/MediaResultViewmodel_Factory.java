/*
 * Builds a MediaResultViewmodel from the application object and the media result repository, both
 * supplied through Dagger providers. The constructor only keeps the providers, and create wraps
 * that constructor. newInstance calls the view model's constructor for callers holding ready
 * objects.
 */
package com.zaltavan.videodownloader.ui.screen.main.viewmodels;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.repository.MediaResultRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaResultViewmodel_Factory implements Factory<MediaResultViewmodel> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<MediaResultRepository> repoProvider;

  public MediaResultViewmodel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<MediaResultRepository> repoProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public MediaResultViewmodel get() {
    // Asks each provider on every call and returns a new view model each time.
    return newInstance(myApplicationProvider.get(), repoProvider.get());
  }

  public static MediaResultViewmodel_Factory create(
      Provider<MyApplication> myApplicationProvider,
      Provider<MediaResultRepository> repoProvider) {
    return new MediaResultViewmodel_Factory(myApplicationProvider, repoProvider);
  }

  public static MediaResultViewmodel newInstance(MyApplication myApplication,
      MediaResultRepository repo) {
    return new MediaResultViewmodel(myApplication, repo);
  }
}
