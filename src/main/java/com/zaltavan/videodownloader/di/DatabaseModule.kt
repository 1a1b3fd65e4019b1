/*
 * Provides the app database as a singleton and exposes its DAOs for injection. The DAO providers
 * have no scope, so Dagger calls them at every injection. Each one reads its DAO from the single
 * database instance, and the MediaDownloadDao and others reach the repositories this way.
 */
package com.zaltavan.videodownloader.di

import android.app.Application

import com.zaltavan.videodownloader.data.local.dao.MediaDownloadDao
import com.zaltavan.videodownloader.data.local.dao.MediaDownloadHistoryDao
import com.zaltavan.videodownloader.data.local.dao.MediaResultDao
import com.zaltavan.videodownloader.data.local.dao.SearchHistoryDao
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase
import com.zaltavan.videodownloader.data.model.home.CommandTemplateDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object DatabaseModule {

    @Provides
    @Singleton
    fun provideVideoDownloaderDatabase(app: Application): VideoDownloaderDatabase {
        // With the Singleton scope, Dagger calls this once per component and reuses the result.
        return VideoDownloaderDatabase.getInstance(app)
    }

    @Provides
    fun provideMediaResultDao(database: VideoDownloaderDatabase): MediaResultDao {
        return database.mediaResultDao
    }

    @Provides
    fun provideCommandTemplateDao(database: VideoDownloaderDatabase): CommandTemplateDao {
        return database.commandTemplateDao
    }

    @Provides
    fun provideMediaDownloadHistoryDao(database: VideoDownloaderDatabase): MediaDownloadHistoryDao {
        return database.mediaDownloadHistoryDao
    }

    @Provides
    fun provideMediaDownloadDao(database: VideoDownloaderDatabase): MediaDownloadDao {
        return database.mediaDownloadDao
    }
    @Provides
    fun provideSearchHistoryDao(database: VideoDownloaderDatabase): SearchHistoryDao {
        return database.searchHistoryDao
    }
}
