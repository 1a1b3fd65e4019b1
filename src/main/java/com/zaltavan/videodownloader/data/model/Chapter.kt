/*
 * A titled chapter span that Gson reads from start_time and end_time keys and that can be passed
 * as a Parcelable.
 */
package com.zaltavan.videodownloader.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Chapter(
    @SerializedName("start_time") val startTime: Double = 0.0,
    @SerializedName("end_time") val endTime: Double = 0.0,
    val title: String = "",
) : Parcelable
