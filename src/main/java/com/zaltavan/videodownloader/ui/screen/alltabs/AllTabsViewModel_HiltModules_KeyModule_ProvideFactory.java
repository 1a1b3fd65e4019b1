/*
 * Supplies the boolean from AllTabsViewModel_HiltModules.KeyModule.provide as a Dagger binding. It
 * uses a single shared factory instance because it has no dependencies.
 */
package com.zaltavan.videodownloader.ui.screen.alltabs;

import dagger.internal.Factory;

public final class AllTabsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllTabsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllTabsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class puts off creating the instance until create first touches it, relying on
     * JVM class initialization.
     */
    static final AllTabsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllTabsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
