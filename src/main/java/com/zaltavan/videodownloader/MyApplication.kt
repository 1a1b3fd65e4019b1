/*
 * Starts app-wide services when the process launches. Notification channels, ads and billing are
 * set up on the main thread. A background coroutine then initializes the download engines, tries a
 * yt-dlp update and clears cached media. The update runs after initialization and is skipped while
 * downloads are active or queued.
 */
package com.zaltavan.videodownloader

import android.app.Application
import android.util.Log
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase
import com.zaltavan.videodownloader.data.storage.MediaPlayCached
import com.zaltavan.videodownloader.extension.logD
import com.zaltavan.videodownloader.extension.showMessage
import com.zaltavan.videodownloader.util.UpdateUtil
import com.zaltavan.videodownloader.work.NotificationUtil
import com.cyrivia.ads.AdjustManager
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.billing.BillingHelper
import com.yausername.aria2c.Aria2c
import com.yausername.ffmpeg.FFmpeg
import com.yausername.youtubedl_android.YoutubeDL
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    val applicationScope = CoroutineScope(SupervisorJob())

    @Inject
    lateinit var database: VideoDownloaderDatabase

    override fun onCreate() {
        super.onCreate()
        myApplication = this
        createNotificationChannels()
        AdjustManager.init(this, "YOUR_ADJUST_APP_TOKEN", "YOUR_ADJUST_EVENT_TOKEN", false)
        AdsManager.setWelcomeBackLayout(R.layout.activity_welcomeback)
        initBilling()
        // These steps run in sequence on the IO dispatcher, so the update starts only after the
        // engines are initialized.
        applicationScope.launch(Dispatchers.IO) {
            initLibraries()
            updateYTDLP()
            MediaPlayCached.clearMediaPlayCached()
        }
    }

    suspend fun updateYTDLP() {
        // Reading readableDatabase opens the injected database before the count query.
        database.openHelper.readableDatabase

        // runCatching catches any exception from the query or the update and discards it, so a
        // failure does not reach the launching coroutine.
        kotlin.runCatching {
            val videoDownloaderDatabase = VideoDownloaderDatabase.getInstance(this)
            // Check if there are any active or queued downloads
            val activeOrQueuedCount = videoDownloaderDatabase.mediaDownloadDao.getDownloadsCountByStatus(
                listOf("Active", "Queued")
            )
            // If there are no active or queued downloads, proceed
            if (activeOrQueuedCount == 0) {
                val updateUtil = UpdateUtil(this)
                val res = updateUtil.updateYoutubeDL()
                logD { res.status.toString() }
                // A message with the new version is shown only when the status is DONE; other
                // statuses are only logged.
                if (res.status == UpdateUtil.YTDLPUpdateStatus.DONE) {
                    val version = YoutubeDL.getInstance().version(this)
                    showMessage(
                        this,
                        "${getString(R.string.ytld_update_success)} [$version]"
                    )
                }
            }
        }
    }

    private fun initBilling() {
        BillingHelper.setSubKeys(mutableListOf("video_downloader_sub_week", "video_downloader_sub_month", "video_downloader_sub_year"))
    }

    private fun initLibraries() {
        // The first init that throws skips the rest. For example, if FFmpeg throws, Aria2c is
        // never initialized, and the error is only logged.
        try {
            YoutubeDL.getInstance().init(this)
            FFmpeg.getInstance().init(this)
            Aria2c.getInstance().init(this)
        } catch (e: Exception) {
            Log.e("MyApplication", "failed to initialize youtubedl-android", e)
        }
    }

    private fun createNotificationChannels() {
        NotificationUtil(this).createNotificationChannel()
    }

    companion object {
        var myApplication: MyApplication? = null

        /**
         * Returns the instance stored in onCreate, or constructs one if none was stored.
         */
        fun getInstance(): MyApplication {
            if (myApplication == null) {
                myApplication = MyApplication()
            }
            return myApplication!!
        }

    }
}
