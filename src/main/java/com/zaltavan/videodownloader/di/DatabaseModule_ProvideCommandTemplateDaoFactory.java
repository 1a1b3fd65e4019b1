/*
 * Exposes the CommandTemplateDao of VideoDownloaderDatabase to Dagger. get() asks databaseProvider
 * for the database on every call and passes it to provideCommandTemplateDao, which delegates to
 * DatabaseModule.INSTANCE.
 */
package com.zaltavan.videodownloader.di;

import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase;
import com.zaltavan.videodownloader.data.model.home.CommandTemplateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideCommandTemplateDaoFactory implements Factory<CommandTemplateDao> {
  private final Provider<VideoDownloaderDatabase> databaseProvider;

  public DatabaseModule_ProvideCommandTemplateDaoFactory(
      Provider<VideoDownloaderDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CommandTemplateDao get() {
    // The database is requested here rather than in the constructor, so creating the factory does
    // not request it.
    return provideCommandTemplateDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCommandTemplateDaoFactory create(
      Provider<VideoDownloaderDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCommandTemplateDaoFactory(databaseProvider);
  }

  public static CommandTemplateDao provideCommandTemplateDao(VideoDownloaderDatabase database) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCommandTemplateDao(database));
  }
}
