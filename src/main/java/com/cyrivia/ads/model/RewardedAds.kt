/*
 * Holds rewarded-ad settings that Gson reads from JSON, including a nested RewardedPosition list;
 * RewardedIntersAds has the same fields minus unitId1.
 */
package com.cyrivia.ads.model

import com.google.gson.annotations.SerializedName

/**
 * Only immersiveMode has a default; positions has none, so callers must pass a list, which may be
 * empty.
 */
data class RewardedAds(
    @SerializedName("unitId")
    val unitId: String,
    @SerializedName("unitId1")
    val unitId1: String,
    @SerializedName("timeOut")
    val timeOut: Int,
    @SerializedName("isUseTimeOut")
    val isUseTimeOut: Boolean,
    @SerializedName("intervalWithOpenAds")
    val intervalWithOpenAds: Int,
    @SerializedName("isShow")
    val isShow: Boolean,
    @SerializedName("preLoaded")
    val preLoaded: Boolean,
    @SerializedName("isShowLoading")
    val isShowLoading: Boolean,
    @SerializedName("immersiveMode")
    val immersiveMode: Boolean = false,
    @SerializedName("positions")
    val positions: List<RewardedPosition>,
)
