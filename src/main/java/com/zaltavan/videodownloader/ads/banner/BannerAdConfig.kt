/*
 * Holds a banner unit name, an optional first-try name and a collapse flag.
 */
package com.zaltavan.videodownloader.ads.banner

data class BannerAdConfig(
    val bannerName: String,
    val bannerNameId1: String? = null,
    val isCollapsedBanner: Boolean = false
)
