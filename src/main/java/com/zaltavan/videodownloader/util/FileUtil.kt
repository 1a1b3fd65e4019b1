/*
 * Builds the app's Audio and Video download folders under Downloads/VideoDownloader and offers
 * small file helpers. They read a media duration, format a byte size, check for or delete a path,
 * open a share chooser for several files and prepare a cookie file in the cache.
 */
package com.zaltavan.videodownloader.util

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.text.DecimalFormat

object FileUtil {

    private val baseDownloadDir: File
        get() = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "VideoDownloader"
        )

    val downloadAudioFilePath: String
        get() = File(baseDownloadDir, "Audio").absolutePath

    val downloadVideoFilePath: String
        /**
         * The JVM name avoids a clash with getDownloadVideoFilePath below, which would otherwise
         * compile to the same signature.
         */
        @JvmName("getDownloadVideoFilePathValue") get() = File(baseDownloadDir, "Video").absolutePath

    fun getDownloadVideoFilePath(): String = downloadVideoFilePath

    /**
     * Duration in seconds; 0 when the file has no readable duration.
     */
    fun getVideoDuration(path: String): Long = runCatching {
        // The retriever is released in finally even when setDataSource throws, and runCatching
        // turns the failure into 0. Milliseconds are truncated to whole seconds, so 125900 becomes
        // 125.
        MediaMetadataRetriever().run {
            try {
                setDataSource(path)
                val ms = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                ms / 1000
            } finally {
                release()
            }
        }
    }.getOrDefault(0L)

    fun exists(path: String): Boolean = File(path).exists()

    fun deleteFile(path: String) {
        // A directory is removed with its contents, and a missing path is ignored.
        File(path).takeIf { it.exists() }?.deleteRecursively()
    }

    fun convertFileSize(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        // Divides by 1024 until the value is below 1024 or the unit is TB, so 1536 gives "1.5 KB"
        // and 5242880 gives "5 MB".
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return DecimalFormat("#.##").format(value) + " " + units[unit]
    }

    fun shareFileIntent(context: Context, paths: List<String>) {
        // Paths that no longer exist are dropped. The authority is the package name plus
        // ".provider", and getUriForFile throws for a file outside that provider's paths.
        val uris = ArrayList(paths.filter { exists(it) }.map {
            FileProvider.getUriForFile(context, context.packageName + ".provider", File(it))
        })
        if (uris.isEmpty()) return
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "*/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // NEW_TASK lets a context that is not an activity start the chooser.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The cookie file lives in the app's cache; reset empties it before the path is handed on.
     */
    fun getCookieFile(context: Context, reset: Boolean, onPath: (String) -> Unit) {
        val file = File(context.cacheDir, "cookies.txt")
        if (reset || !file.exists()) file.writeText("")
        onPath(file.absolutePath)
    }
}
