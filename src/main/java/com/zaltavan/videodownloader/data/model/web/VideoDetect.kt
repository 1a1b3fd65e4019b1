/*
 * Detected video URL with an optional thumbnail, null when absent.
 */
package com.zaltavan.videodownloader.data.model.web

import android.graphics.Bitmap

data class VideoDetect(
    val url: String,
    val thumbnail: Bitmap? = null
)
