/*
 * Passes download rows between callers and MediaDownloadDao, and starts DownloadWorker runs
 * through WorkManager. Statuses are stored as the enum's toString() text, and startDownloadWorker
 * compares against that text to pick queued and scheduled rows. Rows should pass through updateAll
 * before startDownloadWorker, because a scheduled worker gets the row's id as input and a new row
 * only gets its id there.
 */
package com.zaltavan.videodownloader.data.repository

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.local.dao.MediaDownloadDao
import com.zaltavan.videodownloader.data.model.MediaDownload
import com.zaltavan.videodownloader.data.model.MediaDownloadStatus
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.work.DownloadWorker
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MediaDownloadRepository @Inject constructor(private val downloadDao: MediaDownloadDao) {

    fun getActivePausedDownloads(): Flow<List<MediaDownload>> = downloadDao.getActivePausedDownloadsFlow()

    fun getActiveAndQueuedDownloads(): List<MediaDownload> = downloadDao.getActiveAndQueuedDownloads()

    suspend fun delete(id: Long) = downloadDao.delete(id)

    suspend fun setDownloadStatus(id: Long, status: MediaDownloadStatus) =
        downloadDao.setStatus(id, status.toString())

    suspend fun setDownloadProgress(id: Long, progress: Int) = downloadDao.updateProgress(id, progress)

    /**
     * New rows (id 0) are inserted and get their id; the others are updated.
     */
    suspend fun updateAll(items: List<MediaDownload>): List<MediaDownload> = items.onEach {
        // insert's returned id is written back into the same object, so the returned list is the
        // input list with ids filled in.
        if (it.id == 0L) it.id = downloadDao.insert(it) else downloadDao.update(it)
    }

    /**
     * Queued rows run in the unique "download" work; scheduled rows get a delayed worker of their
     * own, tagged the same so that cancelling the tag stops both. The message names the
     * earliest scheduled time, if any.
     */
    fun startDownloadWorker(items: List<MediaDownload>, context: Context): Result<String> = runCatching {
        val workManager = WorkManager.getInstance(context)
        val now = System.currentTimeMillis()
        if (items.any { it.status == MediaDownloadStatus.Queued.toString() }) {
            val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java).addTag(Constants.DOWNLOAD_TAG).build()
            // All queued rows share this one request with no input data; APPEND_OR_REPLACE adds it
            // after any unfinished download work, or starts a new chain if that one failed or was
            // cancelled.
            workManager.enqueueUniqueWork(Constants.DOWNLOAD_TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }
        val scheduled = items.filter { it.status == MediaDownloadStatus.Scheduled.toString() }
        scheduled.forEach {
            val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                .setInitialDelay((it.downloadStartTime - now).coerceAtLeast(0), TimeUnit.MILLISECONDS)
                .setInputData(Data.Builder().putLong(DownloadWorker.SCHEDULED_ID, it.id).build())
                .addTag(Constants.DOWNLOAD_TAG)
                .build()
            workManager.enqueue(request)
        }
        // With no scheduled rows the message is empty; any exception above ends in a failed Result
        // instead.
        scheduled.minOfOrNull { it.downloadStartTime }?.let {
            context.getString(R.string.download_rescheduled_to, DateFormat.getDateTimeInstance().format(Date(it)))
        } ?: ""
    }
}
