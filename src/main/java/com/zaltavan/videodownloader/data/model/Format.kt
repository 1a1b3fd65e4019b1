/*
 * Holds one format's id, note, extension, size and video codec, each defaulting to empty or zero,
 * and fills container from the ext key. The fields are mutable. needUpgrade passes formatNote to
 * Utils.formatNeedUpgrade and returns its answer.
 */
package com.zaltavan.videodownloader.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltavan.videodownloader.util.Utils
import kotlinx.parcelize.Parcelize

/**
 * One yt-dlp format; the serialized names are yt-dlp's JSON keys.
 */
@Parcelize
data class Format(
    @SerializedName("format_id") var formatId: String = "",
    @SerializedName("format_note") var formatNote: String = "",
    @SerializedName("ext") var container: String = "",
    @SerializedName("filesize") var fileSize: Long = 0,
    @SerializedName("vcodec") var vCodec: String = "",
) : Parcelable {
    fun needUpgrade(): Boolean = Utils.formatNeedUpgrade(formatNote)
}
