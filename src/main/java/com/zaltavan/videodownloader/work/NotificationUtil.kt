/*
 * Builds and posts download notifications on three channels: a low-importance one for ongoing
 * progress and two default ones for finished and failed downloads. On Android O and later,
 * createNotificationChannel must run before anything is posted, or posts to missing channels are
 * not shown. Progress notifications use the download id itself, while finished and error notices
 * add FINISHED_ID_OFFSET, so cancelDownloadNotification removes only the progress one.
 */
package com.zaltavan.videodownloader.work

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadType

class NotificationUtil(private val context: Context) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createNotificationChannel() {
        // Channels exist only from API 26; earlier versions post without them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val res = context.resources
        // Each Triple holds a channel id and the string resources for its name and description.
        listOf(
            Triple(DOWNLOAD_SERVICE_CHANNEL_ID, R.string.download_notification_channel_name, R.string.download_notification_channel_description),
            Triple(DOWNLOAD_FINISHED_CHANNEL_ID, R.string.txt_finished_download_notification_channel_name, R.string.txt_finished_download_notification_channel_description),
            Triple(DOWNLOAD_ERRORED_CHANNEL_ID, R.string.txt_errored_downloads, R.string.txt_errored_download_notification_channel_description),
        ).forEach { (id, name, description) ->
            val importance = if (id == DOWNLOAD_SERVICE_CHANNEL_ID) NotificationManager.IMPORTANCE_LOW
            else NotificationManager.IMPORTANCE_DEFAULT
            // Creating a channel that already exists keeps its importance and only updates name
            // and description, so calling this more than once does no harm.
            notificationManager.createNotificationChannel(
                NotificationChannel(id, res.getString(name), importance).apply {
                    this.description = res.getString(description)
                }
            )
        }
    }

    /**
     * Max 0 with the indeterminate flag gives a bar without a value; ongoing stops the user from
     * swiping it away.
     */
    fun createDataUpdateNotification(): Notification =
        NotificationCompat.Builder(context, DOWNLOAD_SERVICE_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_download)
            .setContentTitle(context.getString(R.string.updating_download_data))
            .setProgress(0, 0, true)
            .setOngoing(true)
            .build()

    /**
     * The progress notification of one download; its id is the download id, so cancelDownloadNotification removes it.
     */
    fun createDownloadServiceNotification(title: String, progress: Int = 0, text: String = ""): Notification =
        NotificationCompat.Builder(context, DOWNLOAD_SERVICE_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_download)
            .setContentTitle(title)
            .setContentText(text)
            .setProgress(100, progress, progress == 0)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()

    fun updateDownloadNotification(id: Int, title: String, progress: Int, text: String) {
        // Posting under the same id replaces the previous progress notification, and
        // setOnlyAlertOnce keeps updates silent; progress 0 shows an indeterminate bar until the
        // first real value.
        notificationManager.notify(id, createDownloadServiceNotification(title, progress, text))
    }

    fun createDownloadFinished(
        item: MediaDownloadHistory,
        time: Long,
        title: String,
        type: MediaDownloadType,
        paths: List<String>,
        res: Resources,
    ) {
        val notification = NotificationCompat.Builder(context, DOWNLOAD_FINISHED_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_download)
            .setContentTitle(title)
            .setContentText(res.getString(R.string.downloaded) + " · " + type.name + " · " + paths.joinToString())
            .setWhen(time)
            .setAutoCancel(true)
            .build()
        // The id is the download id, or the time when that is 0, cut to its low 32 bits and
        // offset: download 42 becomes 1_000_042.
        notificationManager.notify((item.downloadId.takeIf { it != 0L } ?: time).toInt() + FINISHED_ID_OFFSET, notification)
    }

    fun createDownloadErrored(id: Int, title: String, error: String, res: Resources) {
        val notification = NotificationCompat.Builder(context, DOWNLOAD_ERRORED_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_download)
            .setContentTitle(res.getString(R.string.failed_download) + ": " + title)
            .setContentText(error)
            .setStyle(NotificationCompat.BigTextStyle().bigText(error))
            .setAutoCancel(true)
            .build()
        // For a given download id this matches the id createDownloadFinished uses, so a later
        // success replaces an earlier error notice.
        notificationManager.notify(id + FINISHED_ID_OFFSET, notification)
    }

    fun cancelDownloadNotification(id: Int) {
        // Only the raw id is cancelled, so offset finished or error notices stay.
        notificationManager.cancel(id)
    }

    companion object {
        const val DOWNLOAD_SERVICE_CHANNEL_ID = "download_service"
        const val DOWNLOAD_FINISHED_CHANNEL_ID = "download_finished"
        const val DOWNLOAD_ERRORED_CHANNEL_ID = "download_errored"
        private const val FINISHED_ID_OFFSET = 1_000_000
    }
}
