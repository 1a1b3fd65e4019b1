/*
 * Wraps KeyModule's constant true in a Dagger Factory of Boolean. create always hands out one
 * shared instance from a nested holder class, which the JVM initializes on first access. get boxes
 * what the static provide returns, and provide simply forwards to KeyModule.
 */
package com.zaltavan.videodownloader.ui.screen.main.viewmodels;

import dagger.internal.Factory;

public final class MediaResultViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MediaResultViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MediaResultViewmodel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MediaResultViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaResultViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
