/*
 * Schedules and cancels background video downloads through WorkManager, keyed by the web page URL.
 * Enqueueing wraps the URL as input data for WebDownloadWorker and uses the URL as both the unique
 * work name and the tag, so cancelling by that same URL reaches the job.
 */
package com.zaltavan.videodownloader.util

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zaltavan.videodownloader.work.WebDownloadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WebDownloadHelper {

    suspend fun enqueueDownloadVideoFromWeb(context: Context, url: String) {
        withContext(Dispatchers.IO) {
            val inputData = Data.Builder()
                .put("VIDEO_DETECT_URL", url)
                .build()

            val downloadRequest =
                OneTimeWorkRequest.Builder(WebDownloadWorker::class.java)
                    .setInputData(inputData)
                    .addTag(url)
                    .build()

            // With KEEP, repeating a URL while its job is still pending or running keeps the
            // existing job and discards the new request.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(url, ExistingWorkPolicy.KEEP, downloadRequest)
        }
    }

    fun cancelDownloadVideoFromWeb(context: Context, url: String) {
        // Matches the tag added at enqueue, so every job with this exact URL string is cancelled.
        WorkManager.getInstance(context).cancelAllWorkByTag(url)
    }

}
