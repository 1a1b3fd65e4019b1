/*
 * Runs the youtubedl-android updater on the IO dispatcher and maps its status to this class's
 * result. A flag shared by all instances lets only one update run at a time.
 */
package com.zaltavan.videodownloader.util

import android.content.Context
import com.yausername.youtubedl_android.YoutubeDL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUtil(private val context: Context) {

    enum class YTDLPUpdateStatus { DONE, ALREADY_UP_TO_DATE, PROCESSING, ERROR }

    data class UpdateResult(val status: YTDLPUpdateStatus, val message: String = "")

    /**
     * A second call while one update runs returns PROCESSING instead of starting another.
     */
    suspend fun updateYoutubeDL(): UpdateResult = withContext(Dispatchers.IO) {
        /**
         * Checking and setting the flag under one lock on the companion keeps two callers from
         * both getting through.
         */
        synchronized(UpdateUtil) {
            if (updating) return@withContext UpdateResult(YTDLPUpdateStatus.PROCESSING)
            updating = true
        }
        try {
            when (YoutubeDL.getInstance().updateYoutubeDL(context)) {
                YoutubeDL.UpdateStatus.DONE -> UpdateResult(YTDLPUpdateStatus.DONE)
                YoutubeDL.UpdateStatus.ALREADY_UP_TO_DATE -> UpdateResult(YTDLPUpdateStatus.ALREADY_UP_TO_DATE)
                else -> UpdateResult(YTDLPUpdateStatus.ERROR)
            }
        } catch (e: Exception) {
            UpdateResult(YTDLPUpdateStatus.ERROR, e.message.orEmpty())
        } finally {
            // Cleared in finally so that an exception still allows later updates.
            updating = false
        }
    }

    companion object {
        @Volatile
        private var updating = false
    }
}
