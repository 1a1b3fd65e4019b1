/*
 * Supplies LanguageStorage instances to Dagger, each built from the MyApplication object read from
 * the stored provider when get() runs; newInstance is the direct constructor path that get() uses.
 */
package com.zaltavan.videodownloader.data.storage;

import com.zaltavan.videodownloader.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguageStorage_Factory implements Factory<LanguageStorage> {
  private final Provider<MyApplication> myApplicationProvider;

  public LanguageStorage_Factory(Provider<MyApplication> myApplicationProvider) {
    this.myApplicationProvider = myApplicationProvider;
  }

  @Override
  public LanguageStorage get() {
    // A new LanguageStorage is made on each call.
    return newInstance(myApplicationProvider.get());
  }

  public static LanguageStorage_Factory create(Provider<MyApplication> myApplicationProvider) {
    return new LanguageStorage_Factory(myApplicationProvider);
  }

  public static LanguageStorage newInstance(MyApplication myApplication) {
    return new LanguageStorage(myApplication);
  }
}
