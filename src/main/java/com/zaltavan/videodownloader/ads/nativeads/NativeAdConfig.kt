package com.zaltavan.videodownloader.ads.nativeads

/**
 * When nativeNameId1 is set, NativeAdsManager tries it first and falls back to nativeName.
 */
data class NativeAdConfig(
    val nativeName: String,
    val nativeNameId1: String? = null,
    val isFullNative: Boolean = false
)
