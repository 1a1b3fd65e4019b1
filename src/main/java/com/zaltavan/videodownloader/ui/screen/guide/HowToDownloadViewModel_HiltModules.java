/*
 * Registers HowToDownloadViewModel with Hilt's view model maps through two Dagger modules keyed
 * lazily by its class. KeyModule adds a true entry to the key set that marks the class as
 * available. BindsModule maps the same key to the instance, typed as ViewModel.
 */
package com.zaltavan.videodownloader.ui.screen.guide;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HowToDownloadViewModel_HiltModules {
  /**
   * The private constructor means only the nested modules are used, never this holder.
   */
  private HowToDownloadViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(HowToDownloadViewModel.class)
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
    @LazyClassKey(HowToDownloadViewModel.class)
    public abstract ViewModel binds(HowToDownloadViewModel vm);
  }
}
