package com.zaltavan.videodownloader.data.model

/**
 * The names are stored in MediaDownload.status and compared with the literals "Active"/"Queued".
 */
enum class MediaDownloadStatus { Active, Queued, Paused, Scheduled }
