/*
 * Builds HowToDownloadViewModel instances for Dagger from one application provider. create wraps a
 * provider into a factory. Each get fetches the application anew and hands it to the static
 * newInstance, so every call creates a separate view model. newInstance can also be called
 * directly by code that already holds the application.
 */
package com.zaltavan.videodownloader.ui.screen.guide;

import com.zaltavan.videodownloader.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HowToDownloadViewModel_Factory implements Factory<HowToDownloadViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  public HowToDownloadViewModel_Factory(Provider<MyApplication> myApplicationProvider) {
    this.myApplicationProvider = myApplicationProvider;
  }

  @Override
  public HowToDownloadViewModel get() {
    return newInstance(myApplicationProvider.get());
  }

  public static HowToDownloadViewModel_Factory create(
      Provider<MyApplication> myApplicationProvider) {
    return new HowToDownloadViewModel_Factory(myApplicationProvider);
  }

  public static HowToDownloadViewModel newInstance(MyApplication myApplication) {
    return new HowToDownloadViewModel(myApplication);
  }
}
