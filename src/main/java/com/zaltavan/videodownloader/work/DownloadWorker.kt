package com.zaltavan.videodownloader.work

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase
import com.zaltavan.videodownloader.data.model.MediaDownload
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadStatus
import com.zaltavan.videodownloader.data.repository.MediaDownloadRepository
import com.zaltavan.videodownloader.util.searchextractors.YTDLPUtil
import com.yausername.youtubedl_android.YoutubeDL
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Runs the queued downloads one after another, oldest first, until none is left. Pausing or
 * cancelling a row kills its yt-dlp process; the row's new status is then left as it is. A failed
 * download posts an error notification and a FinalItem with the error.
 */
class DownloadWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    data class WorkerProgress(val progress: Int, val output: String, val downloadItemID: Long)

    data class FinalItem(val downloadItemID: Long, val error: String)

    private val database = VideoDownloaderDatabase.getInstance(context)
    private val notificationUtil = NotificationUtil(context)
    private val ytdlpUtil = YTDLPUtil(context)
    private val stoppedIds = mutableSetOf<Long>()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val dao = database.mediaDownloadDao
        // A scheduled row, once due, joins the queue of the unique work instead of running beside it.
        inputData.getLong(SCHEDULED_ID, 0L).takeIf { it != 0L }?.let {
            dao.setStatus(it, MediaDownloadStatus.Queued.toString())
            MediaDownloadRepository(dao).startDownloadWorker(dao.getDownloadsByIds(listOf(it)), applicationContext)
            return@withContext Result.success()
        }
        while (!isStopped) {
            val item = dao.getActiveAndQueuedDownloads().filter { it.id !in stoppedIds }.minByOrNull { it.id } ?: break
            download(item)
        }
        Result.success()
    }

    private suspend fun download(item: MediaDownload) {
        val dao = database.mediaDownloadDao
        val id = item.id
        dao.setStatus(id, MediaDownloadStatus.Active.toString())
        runCatching { setForeground(foregroundInfo(item)) }
        val pathsFile = File(applicationContext.cacheDir, "download_$id.paths").apply { delete() }
        val request = ytdlpUtil.buildDownloadRequest(item, pathsFile)
        try {
            YoutubeDL.getInstance().execute(request, id.toString()) { progress, _, line ->
                EventBus.getDefault().post(WorkerProgress(progress.toInt(), line, id))
                notificationUtil.updateDownloadNotification(id.toInt(), item.title, progress.toInt(), line)
            }
            val paths = pathsFile.takeIf { it.exists() }?.readLines().orEmpty()
                .filter { it.isNotBlank() && File(it).exists() }.distinct()
            // yt-dlp may exit cleanly without writing a file: that is a failed download.
            if (paths.isEmpty()) error("No file was downloaded")
            val fileSize = paths.sumOf { File(it).length() }
            val time = System.currentTimeMillis()
            val history = MediaDownloadHistory(
                id = 0,
                url = item.url,
                title = item.title,
                author = item.author,
                duration = item.duration,
                thumb = item.thumb,
                type = item.type,
                time = time,
                downloadPath = paths,
                website = item.website,
                // A direct link's format has no size: the file's own size stands in.
                format = if (item.format.fileSize > 0) item.format else item.format.copy(fileSize = fileSize),
                fileSize = fileSize,
                downloadId = id,
                command = request.buildCommand().joinToString(" "),
            )
            database.mediaDownloadHistoryDao.insert(history)
            dao.delete(id)
            notificationUtil.cancelDownloadNotification(id.toInt())
            notificationUtil.createDownloadFinished(history, time, item.title, item.type, paths, applicationContext.resources)
            EventBus.getDefault().post(FinalItem(id, ""))
        } catch (e: YoutubeDL.CanceledException) {
            // Paused or cancelled: the caller sets the row's status or deletes it, maybe a moment later.
            stoppedIds.add(id)
        } catch (e: Exception) {
            // A failed row is kept as Paused, so the list still shows it and resuming retries it.
            dao.setStatus(id, MediaDownloadStatus.Paused.toString())
            notificationUtil.cancelDownloadNotification(id.toInt())
            notificationUtil.createDownloadErrored(id.toInt(), item.title, e.message.orEmpty(), applicationContext.resources)
            EventBus.getDefault().post(FinalItem(id, e.message.orEmpty()))
        } finally {
            pathsFile.delete()
        }
    }

    private fun foregroundInfo(item: MediaDownload) = ForegroundInfo(
        item.id.toInt(),
        notificationUtil.createDownloadServiceNotification(item.title),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0
    )

    companion object {
        const val SCHEDULED_ID = "scheduled_id"
    }
}
