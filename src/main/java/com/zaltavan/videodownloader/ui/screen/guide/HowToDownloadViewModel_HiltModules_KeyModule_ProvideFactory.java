/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create always returns one shared
 * instance, and get delegates to the static provide, which returns true.
 */
package com.zaltavan.videodownloader.ui.screen.guide;

import dagger.internal.Factory;

public final class HowToDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowToDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HowToDownloadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared instance until create first reads it, without any
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final HowToDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToDownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
