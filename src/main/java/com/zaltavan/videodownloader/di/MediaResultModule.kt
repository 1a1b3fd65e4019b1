/*
 * Binds MediaResultRepository to MediaResultRepositoryImp, which Dagger builds itself. This
 * binding has no scope, so every injection asks the graph for the implementation again.
 */
package com.zaltavan.videodownloader.di

import com.zaltavan.videodownloader.data.repository.MediaResultRepository
import com.zaltavan.videodownloader.data.repository.repositoryimpl.MediaResultRepositoryImp

import dagger.Module
import dagger.Provides

@Module
object MediaResultModule {

    @Provides
    fun mediaResultRepository(mediaResultRepositoryImp: MediaResultRepositoryImp): MediaResultRepository {
        return mediaResultRepositoryImp
    }

}
