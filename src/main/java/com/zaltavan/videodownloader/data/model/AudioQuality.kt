/*
 * Holds an audio quality string with its details text, compared by value.
 */
package com.zaltavan.videodownloader.data.model

data class AudioQuality(
    val quality: String,
    val details: String,
)
