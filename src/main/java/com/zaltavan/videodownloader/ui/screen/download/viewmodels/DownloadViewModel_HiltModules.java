/*
 * Registers DownloadViewModel with Hilt's view model maps through two Dagger modules keyed lazily
 * by the view model's class. KeyModule puts a true entry into the key set that marks the class as
 * available. BindsModule maps the same key to the instance, typed as ViewModel.
 */
package com.zaltavan.videodownloader.ui.screen.download.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DownloadViewModel_HiltModules {
  /**
   * The private constructor means only the nested modules are used, never this holder.
   */
  private DownloadViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DownloadViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DownloadViewModel.class)
    public abstract ViewModel binds(DownloadViewModel vm);
  }
}
