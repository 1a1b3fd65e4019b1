/*
 * One stored media result with its metadata, formats, chapters, playlist position and subtitles,
 * where the database generates id. creationTime defaults to the current time in milliseconds at
 * construction, so each new instance takes its own value. finalFormats ignores the context and
 * returns formats as they are.
 */
package com.zaltavan.videodownloader.data.model

import android.content.Context
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Table MediaResult; the constructor order is the column order MediaResultDao_Impl builds it in.
 */
@Parcelize
@Entity
data class MediaResult(
    @PrimaryKey(autoGenerate = true) var id: Long,
    var url: String,
    var title: String,
    var author: String,
    var duration: String,
    var thumb: String,
    var website: String,
    var playlistTitle: String,
    var formats: List<Format>,
    var urls: String = "",
    var chapters: List<Chapter> = emptyList(),
    var playlistURL: String? = "",
    var playlistIndex: Int? = null,
    var creationTime: Long = System.currentTimeMillis(),
    var availableSubtitles: List<String> = emptyList(),
) : Parcelable {
    fun finalFormats(context: Context): List<Format> = formats
}
