/*
 * Holds one native ad slot's JSON settings, each field bound by Gson to the key its annotation
 * names.
 */
package com.cyrivia.ads.model

import com.google.gson.annotations.SerializedName

/**
 * Only isUseMetaView has a default, so Kotlin callers must pass every other field.
 */
data class NativePosition(
    @SerializedName("type")
    val type: String,
    @SerializedName("unitId")
    val unitId: String,
    @SerializedName("unitName")
    val unitName: String,
    @SerializedName("isShow")
    val isShow: Boolean,
    @SerializedName("isUseMetaView")
    val isUseMetaView: Boolean = false,
    @SerializedName("colorAds")
    val colorAds: String,
    @SerializedName("strokeColorAds")
    val strokeColorAds: String,
    @SerializedName("bgColorAds")
    val bgColorAds: String,
)
