/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean. create always returns one
 * shared instance held in a nested holder class, which the JVM initializes on first use. get boxes
 * the result of the static provide, which forwards to KeyModule.
 */
package com.zaltavan.videodownloader.ui.screen.main.viewmodels;

import dagger.internal.Factory;

public final class HistoryDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HistoryDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HistoryDownloadViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HistoryDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryDownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
