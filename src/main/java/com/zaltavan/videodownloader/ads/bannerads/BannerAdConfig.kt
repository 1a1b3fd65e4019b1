/*
 * Pairs a banner unit name with an optional first-try unit name.
 */
package com.zaltavan.videodownloader.ads.bannerads

data class BannerAdConfig(
    val bannerName: String,
    val bannerNameId1: String? = null
)
