package com.zaltavan.videodownloader.data.model.home

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table commandTemplates: extra yt-dlp commands; nothing reads or writes them yet.
 */
@Entity(tableName = "commandTemplates")
data class CommandTemplate(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val content: String,
    val useAsExtraCommand: Boolean = false,
    val useAsExtraCommandAudio: Boolean = true,
    val useAsExtraCommandVideo: Boolean = true,
    val useAsExtraCommandDataFetching: Boolean = false,
    val preferredCommandTemplate: Boolean = false,
    val urlRegex: String = "",
)
