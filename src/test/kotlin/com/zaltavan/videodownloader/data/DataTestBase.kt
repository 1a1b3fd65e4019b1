/*
 * Base class for the data tests. It opens the app's Room database in memory before each test and
 * closes it after. The helpers build history and download records with fixed filler values.
 */
package com.zaltavan.videodownloader.data

import androidx.room.Room
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase
import com.zaltavan.videodownloader.data.model.AudioPreferences
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownload
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.VideoPreferences
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment

/**
 * The app's database, in memory, with the checked-in and hand-written Room code.
 */
abstract class DataTestBase {
    protected lateinit var db: VideoDownloaderDatabase

    @Before
    fun openDatabase() {
        // Each test gets a fresh, empty database that is discarded on close. Main-thread queries
        // are allowed because the tests query on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), VideoDownloaderDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun closeDatabase() = db.close()

    /**
     * The URL defaults to the title, so records with distinct titles also differ in URL.
     * `fileSize` is written both into the format and into the record.
     */
    protected fun history(title: String, author: String, type: MediaDownloadType, url: String = title, paths: List<String> = emptyList(), fileSize: Long = 0) =
        MediaDownloadHistory(0, url, title, author, "1:00", "thumb", type, 1L, paths, "youtube", Format(formatId = "18", fileSize = fileSize), fileSize)

    /**
     * Only `status` and `title` vary; every other field is a fixed audio download.
     */
    protected fun download(status: String, title: String = "t") = MediaDownload(
        id = 0, url = "u", title = title, author = "a", thumb = "", duration = "", type = MediaDownloadType.AUDIO,
        format = Format(formatId = "140"), allFormats = mutableListOf(), downloadPath = "/d", website = "w", downloadSize = "",
        playlistTitle = "", audioPreferences = AudioPreferences(bitrate = "128"), videoPreferences = VideoPreferences(),
        customFileNameTemplate = "%(title)s", saveThumb = true, status = status,
    )
}
