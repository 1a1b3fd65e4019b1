/*
 * Callbacks for ad loading and clicks, each defaulting to doing nothing.
 */
package com.zaltavan.videodownloader.ads.nativeads

interface AdsLoadListener {
    fun onLoadId1Fail() {}
    fun onAdLoaded() {}
    fun onClickBtnClose() {}
    fun onClickLimited() {}
    fun onFailedToLoad() {}
}
