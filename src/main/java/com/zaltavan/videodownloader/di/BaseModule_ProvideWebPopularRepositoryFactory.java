/*
 * Supplies WebPopularRepository from BaseModule, which needs no inputs, so the factory has no
 * state and a single shared instance serves every caller.
 */
package com.zaltavan.videodownloader.di;

import com.zaltavan.videodownloader.data.repository.WebPopularRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideWebPopularRepositoryFactory implements Factory<WebPopularRepository> {
  @Override
  public WebPopularRepository get() {
    return provideWebPopularRepository();
  }

  public static BaseModule_ProvideWebPopularRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebPopularRepository provideWebPopularRepository() {
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.provideWebPopularRepository());
  }

  /**
   * The JVM initializes this holder once, on first use by create(), so every create() returns that
   * same factory.
   */
  private static final class InstanceHolder {
    static final BaseModule_ProvideWebPopularRepositoryFactory INSTANCE = new BaseModule_ProvideWebPopularRepositoryFactory();
  }
}
