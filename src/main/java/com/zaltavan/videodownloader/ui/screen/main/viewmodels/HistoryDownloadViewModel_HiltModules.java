/*
 * Registers HistoryDownloadViewModel in Hilt's view-model map through two Dagger modules that
 * share one lazy class key. BindsModule binds the key to the view model, typed as ViewModel.
 * KeyModule puts the same key into Hilt's key set with the value true. Both annotations must name
 * the same class.
 */
package com.zaltavan.videodownloader.ui.screen.main.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HistoryDownloadViewModel_HiltModules {
  private HistoryDownloadViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(HistoryDownloadViewModel.class)
    public abstract ViewModel binds(HistoryDownloadViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(HistoryDownloadViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
