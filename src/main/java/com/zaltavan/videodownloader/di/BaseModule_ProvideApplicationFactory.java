/*
 * Supplies the MyApplication instance to the Dagger graph. Each get() pulls the current
 * Application from its provider and routes it through provideApplication, which delegates to
 * BaseModule.INSTANCE.
 */
package com.zaltavan.videodownloader.di;

import android.app.Application;

import com.zaltavan.videodownloader.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BaseModule_ProvideApplicationFactory implements Factory<MyApplication> {
  private final Provider<Application> applicationProvider;

  public BaseModule_ProvideApplicationFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyApplication get() {
    return provideApplication(applicationProvider.get());
  }

  public static BaseModule_ProvideApplicationFactory create(
      Provider<Application> applicationProvider) {
    return new BaseModule_ProvideApplicationFactory(applicationProvider);
  }

  public static MyApplication provideApplication(Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this factory never hands out null.
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.provideApplication(application));
  }
}
