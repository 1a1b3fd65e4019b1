/*
 * Formats a duration given in milliseconds as M:SS, or as H:MM:SS once it reaches an hour.
 */
package com.zaltavan.videodownloader.util

object TimeUtils {
    fun formatDuration(ms: Long): String {
        if (ms <= 0) return "00:00"
        val totalSeconds = ms / 1000
        val seconds = (totalSeconds % 60).toInt()
        val minutes = (totalSeconds / 60 % 60).toInt()
        val hours = (totalSeconds / 3600).toInt()
        // For example, 3,725,000 ms gives "1:02:05" and 65,000 ms gives "01:05".
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds)
        else "%02d:%02d".format(minutes, seconds)
    }
}
