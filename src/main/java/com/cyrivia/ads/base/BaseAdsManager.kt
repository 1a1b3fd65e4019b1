package com.cyrivia.ads.base

import android.content.Context
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.billing.BillingHelper
import com.cyrivia.ads.interstitial.AdsListener

abstract class BaseAdsManager {
    protected var mWaitLoading: Boolean = false
    protected var mAdsListener: AdsListener? = null

    abstract fun isShowAds(): Boolean

    /**
     * No ads without a config, when this kind is off, for upgraded users, in debug mode or once the
     * session's ad clicks reach the cap.
     */
    fun isDismissAds(): Boolean {
        val adsConfig = AdsManager.adsConfig ?: return true
        return !isShowAds() || BillingHelper.isUpgraded() || AdsManager.isDebugMode ||
                AdsManager.currentAdClickEventCount >= adsConfig.trackingEvent.maxAdClickEventCountForOneSessionPerUser
    }

    open fun showAdsLoadingDone(context: Context) {}

    open fun clear() {
        mWaitLoading = false
        mAdsListener = null
    }
}
