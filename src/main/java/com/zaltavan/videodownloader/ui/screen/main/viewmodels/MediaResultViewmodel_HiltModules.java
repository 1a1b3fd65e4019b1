/*
 * Registers MediaResultViewmodel in Hilt's view-model map through two Dagger modules keyed by the
 * same lazy class key. BindsModule binds that key to the view model, typed as ViewModel. KeyModule
 * adds the key to Hilt's key set with the value true. Both annotations must name the same class
 * for the entries to match.
 */
package com.zaltavan.videodownloader.ui.screen.main.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MediaResultViewmodel_HiltModules {
  private MediaResultViewmodel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MediaResultViewmodel.class)
    public abstract ViewModel binds(MediaResultViewmodel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MediaResultViewmodel.class)
    public static boolean provide() {
      return true;
    }
  }
}
