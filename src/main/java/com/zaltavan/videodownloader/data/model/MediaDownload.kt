package com.zaltavan.videodownloader.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table MediaDownload: one queued, active, paused or scheduled download. status holds a
 * MediaDownloadStatus name.
 */
@Entity
data class MediaDownload(
    @PrimaryKey(autoGenerate = true) var id: Long,
    var url: String,
    var title: String,
    var author: String,
    var thumb: String,
    var duration: String,
    var type: MediaDownloadType,
    var format: Format,
    var container: String = "Default",
    var downloadSections: String = "",
    var allFormats: MutableList<Format>,
    var downloadPath: String,
    var website: String,
    var downloadSize: String,
    var playlistTitle: String,
    var audioPreferences: AudioPreferences,
    var videoPreferences: VideoPreferences,
    var customFileNameTemplate: String,
    var saveThumb: Boolean,
    var status: String = MediaDownloadStatus.Queued.toString(),
    var downloadStartTime: Long = 0,
    var logID: Long? = null,
    var playlistURL: String? = "",
    var playlistIndex: Int? = null,
    var incognito: Boolean = false,
    var availableSubtitles: List<String> = emptyList(),
    var rowNumber: Int = 0,
    var progress: Int = 0,
)
