/*
 * Holds the open-ad settings that Gson reads from JSON, with each annotated key mapped onto the
 * field beneath it.
 */
package com.cyrivia.ads.model

import com.google.gson.annotations.SerializedName

/**
 * Only immersiveMode may be omitted by Kotlin callers.
 */
data class OpenAds(
    @SerializedName("unitId")
    val unitId: String,
    @SerializedName("isShow")
    val isShow: Boolean,
    @SerializedName("preLoaded")
    val preLoaded: Boolean,
    @SerializedName("isUseTimeOut")
    val isUseTimeOut: Boolean,
    @SerializedName("timeOut")
    val timeOut: Int,
    @SerializedName("interval")
    val interval: Int,
    @SerializedName("immersiveMode")
    val immersiveMode: Boolean = false,
)
