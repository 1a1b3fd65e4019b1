/*
 * Builds the VideoDownloaderDatabase for injection: get pulls the Application from its provider
 * and passes it to DatabaseModule's provider method. The static method lets a caller build the
 * database straight from an Application without a factory instance.
 */
package com.zaltavan.videodownloader.di;

import android.app.Application;

import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideVideoDownloaderDatabaseFactory implements Factory<VideoDownloaderDatabase> {
  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideVideoDownloaderDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public VideoDownloaderDatabase get() {
    return provideVideoDownloaderDatabase(appProvider.get());
  }

  public static DatabaseModule_ProvideVideoDownloaderDatabaseFactory create(
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideVideoDownloaderDatabaseFactory(appProvider);
  }

  public static VideoDownloaderDatabase provideVideoDownloaderDatabase(Application app) {
    // Null results from the module are rejected here by Dagger's precondition check.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideVideoDownloaderDatabase(app));
  }
}
