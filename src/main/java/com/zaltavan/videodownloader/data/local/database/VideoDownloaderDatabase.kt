/*
 * Declares the Room database over six entity tables with shared type converters and exposes six
 * DAOs. It is built lazily as one process-wide instance, and every caller reaches it through
 * getInstance.
 */
package com.zaltavan.videodownloader.data.local.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.zaltavan.videodownloader.data.local.converters.Converters
import com.zaltavan.videodownloader.data.local.dao.MediaDownloadDao
import com.zaltavan.videodownloader.data.local.dao.MediaDownloadHistoryDao
import com.zaltavan.videodownloader.data.local.dao.MediaResultDao
import com.zaltavan.videodownloader.data.local.dao.SearchHistoryDao
import com.zaltavan.videodownloader.data.local.dao.WebTabDao
import com.zaltavan.videodownloader.data.model.MediaDownload
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.data.model.SearchHistory
import com.zaltavan.videodownloader.data.model.home.CommandTemplate
import com.zaltavan.videodownloader.data.model.home.CommandTemplateDao
import com.zaltavan.videodownloader.data.model.web.WebTab

/**
 * Room compares the stored schema with this version number, and the builder below registers no
 * migrations.
 */
@Database(
    entities = [MediaDownloadHistory::class, SearchHistory::class, MediaResult::class, MediaDownload::class, WebTab::class, CommandTemplate::class],
    version = 5
)
@TypeConverters(Converters::class)
abstract class VideoDownloaderDatabase : RoomDatabase() {

    abstract val mediaDownloadHistoryDao: MediaDownloadHistoryDao

    abstract val searchHistoryDao: SearchHistoryDao

    abstract val mediaResultDao: MediaResultDao

    abstract val mediaDownloadDao: MediaDownloadDao

    abstract val webTabDao: WebTabDao

    abstract val commandTemplateDao: CommandTemplateDao

    companion object {
        /**
         * Volatile makes a write made inside the lock visible to the unlocked read at the top of
         * getInstance.
         */
        @Volatile
        private var INSTANCE: VideoDownloaderDatabase? = null


        fun getInstance(context: Context): VideoDownloaderDatabase {
            // Once the instance exists, callers return here without taking the lock.
            INSTANCE?.let { return it }
            synchronized(this) {
                // This second check inside the lock covers another thread that built the instance
                // while this one waited.
                if (INSTANCE == null) {
                    // Using applicationContext keeps the singleton from holding a shorter-lived
                    // context. allowMainThreadQueries lets the non-suspend DAO calls run on the
                    // main thread.
                    INSTANCE =
                        Room.databaseBuilder(
                            context.applicationContext,
                            VideoDownloaderDatabase::class.java,
                            "videodownloader.db"
                        )
                            .allowMainThreadQueries()
                            .build()
                }
                return INSTANCE!!
            }
        }
    }
}
