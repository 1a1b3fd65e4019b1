/*
 * Builds WebTabViewModel instances. The constructor keeps providers for the application, the web
 * tab repository and an OkHttpClient, and each get() reads all three and passes them to
 * newInstance in that order.
 */
package com.zaltavan.videodownloader.ui.screen.webtab;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.repository.WebTabRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class WebTabViewModel_Factory implements Factory<WebTabViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<WebTabRepository> repoProvider;

  private final Provider<OkHttpClient> clientProvider;

  public WebTabViewModel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<WebTabRepository> repoProvider, Provider<OkHttpClient> clientProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.repoProvider = repoProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public WebTabViewModel get() {
    // Providers are read per call, so each get() makes a new view model from whatever values they
    // return at that moment.
    return newInstance(myApplicationProvider.get(), repoProvider.get(), clientProvider.get());
  }

  public static WebTabViewModel_Factory create(Provider<MyApplication> myApplicationProvider,
      Provider<WebTabRepository> repoProvider, Provider<OkHttpClient> clientProvider) {
    return new WebTabViewModel_Factory(myApplicationProvider, repoProvider, clientProvider);
  }

  /**
   * Static path that takes resolved arguments and bypasses the providers.
   */
  public static WebTabViewModel newInstance(MyApplication myApplication, WebTabRepository repo,
      OkHttpClient client) {
    return new WebTabViewModel(myApplication, repo, client);
  }
}
