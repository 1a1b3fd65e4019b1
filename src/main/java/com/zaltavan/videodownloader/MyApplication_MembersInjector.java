/*
 * Fills MyApplication's database field. injectMembers asks the provider for a
 * VideoDownloaderDatabase on each call and passes it to injectDatabase, which writes the field
 * directly, so the field must not be private.
 */
package com.zaltavan.videodownloader;

import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<VideoDownloaderDatabase> databaseProvider;

  public MyApplication_MembersInjector(Provider<VideoDownloaderDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<VideoDownloaderDatabase> databaseProvider) {
    return new MyApplication_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // This class caches nothing; what get returns depends on how the provider's binding is scoped.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(MyApplication instance, VideoDownloaderDatabase database) {
    instance.database = database;
  }
}
