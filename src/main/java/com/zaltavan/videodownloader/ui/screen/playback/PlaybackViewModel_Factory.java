/*
 * Builds PlaybackViewModel instances for the Dagger graph. The constructor stores three providers.
 * Each get() pulls a value from every provider and hands them to newInstance, which calls the view
 * model constructor in the order application, saved state, history repository.
 */
package com.zaltavan.videodownloader.ui.screen.playback;

import androidx.lifecycle.SavedStateHandle;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.repository.HistoryDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlaybackViewModel_Factory implements Factory<PlaybackViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HistoryDownloadRepository> repoProvider;

  public PlaybackViewModel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HistoryDownloadRepository> repoProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PlaybackViewModel get() {
    // Providers are read on each call rather than at construction, so a new view model is built
    // every time get() runs.
    return newInstance(myApplicationProvider.get(), savedStateHandleProvider.get(), repoProvider.get());
  }

  public static PlaybackViewModel_Factory create(
      Provider<MyApplication> myApplicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HistoryDownloadRepository> repoProvider) {
    return new PlaybackViewModel_Factory(myApplicationProvider, savedStateHandleProvider, repoProvider);
  }

  /**
   * Static entry point for callers that already hold resolved arguments, bypassing the providers.
   */
  public static PlaybackViewModel newInstance(MyApplication myApplication,
      SavedStateHandle savedStateHandle, HistoryDownloadRepository repo) {
    return new PlaybackViewModel(myApplication, savedStateHandle, repo);
  }
}
