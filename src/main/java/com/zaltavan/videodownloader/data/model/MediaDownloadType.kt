package com.zaltavan.videodownloader.data.model

/**
 * Stored by name; the order is the tab order (0 audio, 1 video).
 */
enum class MediaDownloadType { AUDIO, VIDEO }
