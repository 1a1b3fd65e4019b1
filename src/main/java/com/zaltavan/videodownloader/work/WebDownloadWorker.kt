/*
 * Downloads a single media URL directly over HTTP into the app's video folder, then records it in
 * the download history and tells the user. doWork runs on the IO dispatcher. It forwards the
 * WebView's cookies for the URL, streams the response body into a timestamp-named .mp4 file and
 * reads the file's duration. It then inserts a MediaDownloadHistory row and posts a finished
 * notification and a message. Any exception along the way is printed and ends the work with
 * failure.
 */
package com.zaltavan.videodownloader.work

import android.content.Context
import android.webkit.CookieManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.di.DatabaseModule
import com.zaltavan.videodownloader.extension.showMessage
import com.zaltavan.videodownloader.extension.toDuration
import com.zaltavan.videodownloader.util.FileUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebDownloadWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    /**
     * The database handle comes from the application instance, not from the worker's context, and
     * is obtained when the worker is constructed.
     */
    private val dbManager =
        DatabaseModule.provideVideoDownloaderDatabase(MyApplication.getInstance())

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // The URL comes from the VIDEO_DETECT_URL input; without it the work fails before any
            // network call.
            val urlString = inputData.getString("VIDEO_DETECT_URL") ?: return@withContext Result.failure()
            val notificationUtil = NotificationUtil(MyApplication.getInstance())

            // Lấy cookie
            val cookieManager = CookieManager.getInstance()
            // Cookies that the in-app WebView holds for this URL are sent with the request; when
            // there are none, no Cookie header is set.
            val cookieStr = cookieManager.getCookie(urlString)

            // The file name depends only on the current time in milliseconds, giving
            // video_download_<millis>.mp4, and it is also used as the name in the history row and
            // the notification.
            val defaultName = "video_download_${System.currentTimeMillis()}.mp4"

            val url = URL(urlString)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            connection.setRequestProperty("User-Agent", "Mozilla/5.0")
            connection.setRequestProperty("Referer", "https://www.tiktok.com/")
            if (!cookieStr.isNullOrEmpty()) connection.setRequestProperty("Cookie", cookieStr)

            // contentLengthLong is -1 when the server sends no length, and that value is passed
            // into the history row unchanged.
            val bytesTotal = connection.contentLengthLong
            val contentDisposition = connection.getHeaderField("Content-Disposition")
            val inputStream = connection.inputStream

            val outputDir = FileUtil.getDownloadVideoFilePath()
            val dir = File(outputDir)
            if (!dir.exists()) dir.mkdirs()
            val outputFile = File(dir, defaultName)
            // The copy reads at most 8 KiB at a time until read returns -1. Both streams are
            // closed by use even if the copy throws.
            val buffer = ByteArray(8 * 1024)
            var read: Int
            inputStream.use {
                FileOutputStream(outputFile).use { outputStream ->
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                }
            }

            val outputFilePath = outputFile.absolutePath

            val durationSeconds = FileUtil.getVideoDuration(outputFilePath)
            // toInt drops any fractional part of the duration before it is formatted.
            val downloadedTimeFormat = (durationSeconds).toInt().toDuration()
            val mediaDownloadHistory = MediaDownloadHistory(
                0L,
                urlString,
                defaultName,
                "",
                downloadedTimeFormat,
                outputFile.absolutePath,
                MediaDownloadType.VIDEO,
                System.currentTimeMillis(),
                listOf(outputFile.absolutePath),
                "",
                Format(),
                bytesTotal,
                0L
            )
            dbManager.mediaDownloadHistoryDao.insert(mediaDownloadHistory)
            val resources = context.resources
            notificationUtil.createDownloadFinished(
                mediaDownloadHistory,
                System.currentTimeMillis(),
                defaultName,
                MediaDownloadType.VIDEO,
                listOf(outputFile.absolutePath),
                resources
            )

            // The success message names the generated file, not the URL.
            showMessage(
                context,
                context.getString(R.string.txt_video_downloaded_successfully, defaultName)
            )
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
    }
}
