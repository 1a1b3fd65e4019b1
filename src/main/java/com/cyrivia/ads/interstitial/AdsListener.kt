/*
 * Two no-argument callbacks for an implementer: onAdDismissed and onWaitAds.
 */
package com.cyrivia.ads.interstitial

interface AdsListener {
    fun onAdDismissed()
    fun onWaitAds()
}
