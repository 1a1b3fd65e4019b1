/*
 * Exposes WebTabViewModel's KeyModule.provide as a Dagger factory. create hands out one shared
 * instance, and get boxes the constant true.
 */
package com.zaltavan.videodownloader.ui.screen.webtab;

import dagger.internal.Factory;

public final class WebTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the instance is built on the first create call, and class loading keeps that
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final WebTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
