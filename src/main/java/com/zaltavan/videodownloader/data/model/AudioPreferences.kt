/*
 * Audio download options: by default the thumbnail is embedded, while cropping, chapter splitting,
 * filters, bitrate and cuts stay off or empty.
 */
package com.zaltavan.videodownloader.data.model

data class AudioPreferences(
    val embedThumb: Boolean = true,
    val cropThumb: Boolean = false,
    val splitByChapters: Boolean = false,
    val sponsorBlockFilters: ArrayList<String> = arrayListOf(),
    val bitrate: String = "",
    val cutConfig: CutConfig? = null,
)
