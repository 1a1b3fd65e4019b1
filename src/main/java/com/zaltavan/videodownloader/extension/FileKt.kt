/*
 * Reads a media file's duration in whole seconds and formats byte counts with binary units. The
 * duration lookup returns 0 for a missing file, missing or non-numeric metadata, or any thrown
 * error, and the finally block releases the retriever whenever it was created.
 */
package com.zaltavan.videodownloader.extension

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File

fun File.getMediaDuration(context: Context): Int {
    return try {
        if (!exists()) {
            return 0
        }
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, Uri.parse(absolutePath))
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull()
            (duration?.div(1000) ?: 0)
        } finally {
            retriever.release()
        }
    } catch (e: Throwable) {
        0
    }
}

/**
 * Negative counts give N/A, and counts under 1024 print as bytes, so 512 gives "512 B". Larger
 * counts are divided by the matching power of 1024 and printed with one decimal; the PiB and EiB
 * branches shift right by 10 or 20 bits first.
 */
fun Long.humanReadableByteCountBin(): String = if (this == Long.MIN_VALUE || this < 0) {
    "N/A"
} else if (this < 1024L) {
    "$this B"
} else if (this <= 0xfffccccccccccccL shr 40) {
    "%.1f KiB".format(this / 1024.0)
} else if (this <= 0xfffccccccccccccL shr 30) {
    "%.1f MiB".format(this / 1048576.0)
} else if (this <= 0xfffccccccccccccL shr 20) {
    "%.1f GiB".format(this / 1073741824.0)
} else if (this <= 0xfffccccccccccccL shr 10) {
    "%.1f TiB".format(this / 1099511627776.0)
} else if (this <= 0xfffccccccccccccL) {
    "%.1f PiB".format((this shr 10) / 1099511627776.0)
} else {
    "%.1f EiB".format((this shr 20) / 1099511627776.0)
}
