/*
 * Creates AllTabsViewModel instances for Dagger, pairing the MyApplication object with a
 * WebTabRepository. get resolves both providers in declaration order and hands them to
 * newInstance, which calls the view model's constructor directly.
 */
package com.zaltavan.videodownloader.ui.screen.alltabs;

import com.zaltavan.videodownloader.MyApplication;
import com.zaltavan.videodownloader.data.repository.WebTabRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AllTabsViewModel_Factory implements Factory<AllTabsViewModel> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<WebTabRepository> repoProvider;

  public AllTabsViewModel_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<WebTabRepository> repoProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public AllTabsViewModel get() {
    // Each call resolves both providers again and yields a new view model, because the factory
    // keeps no instance.
    return newInstance(myApplicationProvider.get(), repoProvider.get());
  }

  public static AllTabsViewModel_Factory create(Provider<MyApplication> myApplicationProvider,
      Provider<WebTabRepository> repoProvider) {
    return new AllTabsViewModel_Factory(myApplicationProvider, repoProvider);
  }

  public static AllTabsViewModel newInstance(MyApplication myApplication,
      WebTabRepository repo) {
    return new AllTabsViewModel(myApplication, repo);
  }
}
