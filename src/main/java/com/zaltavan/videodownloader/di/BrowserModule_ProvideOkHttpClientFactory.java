/*
 * Supplies the OkHttpClient built by BrowserModule; with no dependencies, get() simply calls
 * provideOkHttpClient, which rejects a null client.
 */
package com.zaltavan.videodownloader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class BrowserModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static BrowserModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(BrowserModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * Initialized once by the JVM on first access, so create() always returns the same stateless
   * factory.
   */
  private static final class InstanceHolder {
    static final BrowserModule_ProvideOkHttpClientFactory INSTANCE = new BrowserModule_ProvideOkHttpClientFactory();
  }
}
