package com.cyrivia.ads.model

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves absent keys at JVM defaults: interval, numberOfClick and timeOut 0, rule null.
 */
data class InterAds(
    @SerializedName("unitId")
    val unitId: String,
    @SerializedName("unitId1")
    val unitId1: String,
    @SerializedName("unitId2")
    val unitId2: String?,
    @SerializedName("isShow")
    val isShow: Boolean,
    @SerializedName("preLoaded")
    val preLoaded: Boolean,
    @SerializedName("isUsePreloadAPI")
    val isUsePreloadAPI: Boolean?,
    @SerializedName("isLoadTwoIdSameTime")
    val isLoadTwoIdSameTime: Boolean,
    @SerializedName("rule")
    val rule: String?,
    @SerializedName("isRuleNavBar")
    val isRuleNavBar: Boolean,
    @SerializedName("numberOfClick")
    val numberOfClick: Int,
    @SerializedName("interval")
    val interval: Int,
    @SerializedName("isShowLoading")
    val isShowLoading: Boolean,
    @SerializedName("timeShowLoadingAds")
    val timeShowLoadingAds: Long,
    @SerializedName("isUseTimeOut")
    val isUseTimeOut: Boolean,
    @SerializedName("timeOut")
    val timeOut: Int,
    @SerializedName("immersiveMode")
    val immersiveMode: Boolean = false,
    @SerializedName("positions")
    val positions: List<RewardedPosition>?,
)
