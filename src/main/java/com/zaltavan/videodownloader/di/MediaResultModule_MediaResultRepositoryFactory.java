/*
 * Binds the MediaResultRepository type to the concrete MediaResultRepositoryImp: get obtains the
 * implementation from its provider and passes it through MediaResultModule. The object the module
 * returns is what injection sites receive. Any request for the repository type therefore needs a
 * provider for the implementation in the graph.
 */
package com.zaltavan.videodownloader.di;

import com.zaltavan.videodownloader.data.repository.MediaResultRepository;
import com.zaltavan.videodownloader.data.repository.repositoryimpl.MediaResultRepositoryImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaResultModule_MediaResultRepositoryFactory implements Factory<MediaResultRepository> {
  private final Provider<MediaResultRepositoryImp> mediaResultRepositoryImpProvider;

  public MediaResultModule_MediaResultRepositoryFactory(
      Provider<MediaResultRepositoryImp> mediaResultRepositoryImpProvider) {
    this.mediaResultRepositoryImpProvider = mediaResultRepositoryImpProvider;
  }

  @Override
  public MediaResultRepository get() {
    return mediaResultRepository(mediaResultRepositoryImpProvider.get());
  }

  public static MediaResultModule_MediaResultRepositoryFactory create(
      Provider<MediaResultRepositoryImp> mediaResultRepositoryImpProvider) {
    return new MediaResultModule_MediaResultRepositoryFactory(mediaResultRepositoryImpProvider);
  }

  public static MediaResultRepository mediaResultRepository(
      MediaResultRepositoryImp mediaResultRepositoryImp) {
    // The module's return is checked for null before it is handed back, so injection fails at once
    // if the module returns none.
    return Preconditions.checkNotNullFromProvides(MediaResultModule.INSTANCE.mediaResultRepository(mediaResultRepositoryImp));
  }
}
