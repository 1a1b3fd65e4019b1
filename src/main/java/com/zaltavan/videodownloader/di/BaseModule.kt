/*
 * Dagger module that provides app-wide singletons: the application as MyApplication, plus
 * repositories for languages, popular sites, web tabs and download history. Some repositories are
 * built here by hand. Others are bound from an implementation that Dagger injects into the method.
 * The web tab repository takes its DAO from the database that DatabaseModule provides.
 */
package com.zaltavan.videodownloader.di

import android.app.Application

import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase
import com.zaltavan.videodownloader.data.repository.HistoryDownloadRepository
import com.zaltavan.videodownloader.data.repository.LanguageRepository
import com.zaltavan.videodownloader.data.repository.WebPopularRepository
import com.zaltavan.videodownloader.data.repository.WebTabRepository
import com.zaltavan.videodownloader.data.repository.repositoryimpl.HistoryDownloadRepositoryImp
import com.zaltavan.videodownloader.data.repository.repositoryimpl.LanguageRepositoryImpl
import com.zaltavan.videodownloader.data.repository.repositoryimpl.WebPopularRepositoryImpl
import com.zaltavan.videodownloader.data.repository.repositoryimpl.WebTabRepositoryImpl
import com.zaltavan.videodownloader.data.storage.LanguageStorage

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object BaseModule {

    @Provides
    @Singleton
    fun provideApplication(application: Application): MyApplication {
        // This throws ClassCastException if the running Application is not a MyApplication.
        return application as MyApplication
    }

    @Provides
    @Singleton
    fun provideLanguageRepository(myApplication: MyApplication): LanguageRepository {
        // A new LanguageStorage is created here directly, not taken from the graph, and passed to
        // the repository together with the application.
        return LanguageRepositoryImpl(myApplication, LanguageStorage(myApplication))
    }

    @Singleton
    @Provides
    fun provideWebPopularRepository(): WebPopularRepository {
        return WebPopularRepositoryImpl()
    }
    @Singleton
    @Provides
    fun provideWebHistoryRepository(db: VideoDownloaderDatabase): WebTabRepository {
        // The DAO is read straight from the database instead of being injected as a DAO binding.
        return WebTabRepositoryImpl(db.webTabDao)
    }

    @Singleton
    @Provides
    fun provideHistoryDownloadRepository(historyDownloadRepositoryImp: HistoryDownloadRepositoryImp): HistoryDownloadRepository {
        // Dagger builds the implementation itself, and this method only exposes it under the
        // interface type.
        return historyDownloadRepositoryImp
    }

}
