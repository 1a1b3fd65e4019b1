/*
 * Provides a MediaDownloadRepository built from the injected MediaDownloadDao. The method has no
 * scope, so each injection gets a new repository.
 */
package com.zaltavan.videodownloader.di

import com.zaltavan.videodownloader.data.local.dao.MediaDownloadDao
import com.zaltavan.videodownloader.data.repository.MediaDownloadRepository

import dagger.Module
import dagger.Provides

@Module
object DownloadModule {

    @Provides
    fun mediaDownloadRepository(
        downloadDao: MediaDownloadDao
    ): MediaDownloadRepository {
        return MediaDownloadRepository(
            downloadDao
        )
    }

}
