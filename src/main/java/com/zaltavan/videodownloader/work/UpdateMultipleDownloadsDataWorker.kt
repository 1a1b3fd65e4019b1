/*
 * Fills in missing metadata for a batch of stored downloads while running as foreground work.
 * doWork reads the row ids from the "ids" input and asks to run in the foreground with the
 * notification built in getForegroundInfo. It then loads those rows, queries yt-dlp with each
 * row's URL, and writes a row back only when a first result came back.
 */
package com.zaltavan.videodownloader.work

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.di.DatabaseModule
import com.zaltavan.videodownloader.util.searchextractors.YTDLPUtil

class UpdateMultipleDownloadsDataWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            2000000000,
            NotificationUtil(MyApplication.getInstance()).createDataUpdateNotification(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            } else {
                0
            }
        )
    }

    override suspend fun doWork(): Result {
        val dbManager = DatabaseModule.provideVideoDownloaderDatabase(MyApplication.getInstance())
        val dao = dbManager.mediaDownloadDao
        dbManager.commandTemplateDao
        // If the ids array is missing, the work fails at once, before any foreground notification
        // is shown.
        val ids = inputData.getLongArray("ids") ?: return Result.failure()
        // A failure to go foreground is swallowed, so the update still runs as ordinary background
        // work.
        runCatching { setForeground(getForegroundInfo()) }
        val ytdlpUtil = YTDLPUtil(applicationContext)
        // Only the blank fields are filled in, from the first result yt-dlp gives for the URL.
        dao.getDownloadsByIds(ids.toList()).forEach { item ->
            val result = runCatching { ytdlpUtil.getFromYTDL(item.url).firstOrNull() }.getOrNull()
                ?: return@forEach
            if (item.title.isBlank()) item.title = result.title
            if (item.author.isBlank()) item.author = result.author
            if (item.thumb.isBlank()) item.thumb = result.thumb
            if (item.duration.isBlank()) item.duration = result.duration
            if (item.allFormats.isEmpty()) item.allFormats = result.formats.toMutableList()
            dao.update(item)
        }
        return Result.success()
    }
}
