package com.zaltavan.videodownloader.data.model.web

/**
 * image and url are plain strings, not validated here.
 */
data class WebPopular(
    val image: String,
    val site: String,
    val url: String
)
