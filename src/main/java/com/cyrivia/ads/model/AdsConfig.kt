/*
 * Gson-mapped ad configuration. AdsConfig holds one section per ad format, a tracking limit and a
 * list of screen names, and each section carries its own isShow switch and unit ids.
 */
package com.cyrivia.ads.model

import com.google.gson.annotations.SerializedName

/**
 * The remote-config key "ads_config"; Gson skips the constructor, so an absent section reads null.
 */
data class AdsConfig(
    @SerializedName("splashAds")
    val splashAds: SplashAds,
    @SerializedName("interAds")
    val interAds: InterAds,
    @SerializedName("openAds")
    val openAds: OpenAds,
    @SerializedName("rewardedAds")
    val rewardedAds: RewardedAds?,
    @SerializedName("rewardedIntersAds")
    val rewardedIntersAds: RewardedIntersAds?,
    @SerializedName("nativeAds")
    val nativeAds: NativeAds,
    @SerializedName("bannerAds")
    val bannerAds: BannerAds?,
    @SerializedName("trackingEvent")
    val trackingEvent: TrackingEvent,
    @SerializedName("noAdsScreenList")
    val noAdsScreenList: List<String>?,
)

data class SplashAds(
    @SerializedName("unitId")
    val unitId: String,
    @SerializedName("unitId1")
    val unitId1: String,
    @SerializedName("isShow")
    val isShow: Boolean,
    @SerializedName("isUseOpen")
    val isUseOpen: Boolean,
)

data class NativeAds(
    @SerializedName("isShow")
    val isShow: Boolean,
    @SerializedName("positions")
    val positions: List<NativePosition>?,
) {
    /**
     * Linear search that returns the first position whose unitName equals name. It returns null
     * when positions is null or nothing matches; among duplicate names, the earlier entry wins.
     */
    fun getNativeByUnitName(name: String): NativePosition? = positions?.find { it.unitName == name }
}

/**
 * Banner units by placement name, as for native ads.
 */
data class BannerAds(
    @SerializedName("isShow")
    val isShow: Boolean,
    @SerializedName("positions")
    val positions: List<RewardedPosition>?,
)

/**
 * A per-session cap on ad click events; an absent key reads as 0.
 */
data class TrackingEvent(
    @SerializedName("maxAdClickEventCountForOneSessionPerUser")
    val maxAdClickEventCountForOneSessionPerUser: Int,
)
