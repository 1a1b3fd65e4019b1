/*
 * Holds rewarded-interstitial settings that Gson reads from JSON, with each positions entry
 * decoded as a RewardedPosition.
 */
package com.cyrivia.ads.model

import com.google.gson.annotations.SerializedName

/**
 * Its constructor order differs from RewardedAds, so positional calls don't carry over between the
 * two; only immersiveMode has a default.
 */
data class RewardedIntersAds(
    @SerializedName("unitId")
    val unitId: String,
    @SerializedName("timeOut")
    val timeOut: Int,
    @SerializedName("intervalWithOpenAds")
    val intervalWithOpenAds: Int,
    @SerializedName("isShow")
    val isShow: Boolean,
    @SerializedName("isUseTimeOut")
    val isUseTimeOut: Boolean,
    @SerializedName("preLoaded")
    val preLoaded: Boolean,
    @SerializedName("isShowLoading")
    val isShowLoading: Boolean,
    @SerializedName("immersiveMode")
    val immersiveMode: Boolean = false,
    @SerializedName("positions")
    val positions: List<RewardedPosition>,
)
