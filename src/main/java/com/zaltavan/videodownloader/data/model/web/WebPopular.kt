package com.zaltavan.videodownloader.data.model.web

/**
 * logoPath and url are plain strings, not validated here.
 */
data class WebPopular(
    val logoPath: String,
    val title: String,
    val url: String
)
