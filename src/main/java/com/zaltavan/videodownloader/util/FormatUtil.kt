package com.zaltavan.videodownloader.util

import android.content.Context
import android.content.res.Resources
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.Format

class FormatUtil(private val context: Context) {

    /**
     * Before a result's own formats are known: one format per named yt-dlp format selector.
     */
    fun getGenericAudioFormats(res: Resources): List<Format> =
        genericFormats(res, R.array.audio_formats, R.array.audio_formats_values, "none")

    fun getGenericVideoFormats(res: Resources): List<Format> =
        genericFormats(res, R.array.video_formats, R.array.video_formats_values, "")

    private fun genericFormats(res: Resources, names: Int, values: Int, vCodec: String): List<Format> =
        res.getStringArray(names).zip(res.getStringArray(values)) { name, value ->
            Format(formatId = value, formatNote = name, vCodec = vCodec)
        }

    /**
     * Containers earlier in format_importance_audio_values come first, then the larger files.
     */
    fun sortAudioFormats(formats: List<Format>): List<Format> =
        formats.sortedWith(byImportance(R.array.format_importance_audio_values).thenByDescending { it.fileSize })

    /**
     * The highest resolution first, then by container importance, then the larger files.
     */
    fun sortVideoFormats(formats: List<Format>): List<Format> =
        formats.sortedWith(
            compareByDescending<Format> { Regex("(\\d{3,4})p").find(it.formatNote)?.groupValues?.get(1)?.toInt() ?: 0 }
                .then(byImportance(R.array.format_importance_video_values))
                .thenByDescending { it.fileSize }
        )

    private fun byImportance(arrayRes: Int): Comparator<Format> {
        val importance = context.resources.getStringArray(arrayRes).toList()
        return compareBy { importance.indexOf(it.container).let { index -> if (index < 0) importance.size else index } }
    }
}
