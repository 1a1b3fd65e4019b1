/*
 * One download history record: source url, metadata, media type, time, one or more saved file
 * paths, website and chosen format, plus size, download id and command, which default to zero or
 * empty. The two smaller classes receive the id-and-path and path-only projections of
 * MediaDownloadHistoryDao by column name, so their field names must match those columns.
 */
package com.zaltavan.videodownloader.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Table MediaDownloadHistory; the paged queries read its columns by position, in this order.
 */
@Parcelize
@Entity
data class MediaDownloadHistory(
    @PrimaryKey(autoGenerate = true) var id: Long,
    var url: String,
    var title: String,
    var author: String,
    var duration: String,
    var thumb: String,
    var type: MediaDownloadType,
    var time: Long,
    var downloadPath: List<String>,
    var website: String,
    var format: Format,
    var fileSize: Long = 0,
    var downloadId: Long = 0,
    var command: String = "",
) : Parcelable

data class MediaDownloadHistoryIDsAndPaths(val id: Long, val downloadPath: List<String>)

data class MediaDownloadHistoryPaths(val downloadPath: List<String>)
