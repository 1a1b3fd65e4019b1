/*
 * Stops every running download and puts it back in the queue. It reads the active downloads from
 * the database and cancels all WorkManager work tagged "download". It then kills each download's
 * yt-dlp process, keyed by the row id as a string, and saves the row with Queued status.
 */
package com.zaltavan.videodownloader.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.model.MediaDownloadStatus
import com.zaltavan.videodownloader.di.DatabaseModule
import com.yausername.youtubedl_android.YoutubeDL

class CancelScheduledDownloadWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A worker that is stopped before it begins does nothing and still reports success.
        if (isStopped) {
            return Result.success()
        }
        val mediaDownloadDao =
            DatabaseModule.provideVideoDownloaderDatabase(MyApplication.getInstance())
                .mediaDownloadDao
        val runningDownloads = mediaDownloadDao.getActiveDownloadsList()
        WorkManager.getInstance(context).cancelAllWorkByTag("download")
        runningDownloads.forEach { mediaDownload ->
            YoutubeDL.getInstance().destroyProcessById(mediaDownload.id.toString())
            mediaDownload.status = MediaDownloadStatus.Queued.toString()
            mediaDownloadDao.update(mediaDownload)
        }
        return Result.success()
    }
}
