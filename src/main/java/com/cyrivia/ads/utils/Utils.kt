/*
 * Sends event tokens and ad revenue to AdjustManager.track as text. Revenue is converted from
 * micros, so 1_500_000 reads 1.5.
 */
package com.cyrivia.ads.utils

import com.cyrivia.ads.AdjustManager

object Utils {
    fun setTrackEventByAdjust(token: String) {
        AdjustManager.track("event $token")
    }

    fun setTrackAdRevenueByAdjust(valueMicros: Long, currencyCode: String, adUnitId: String) {
        AdjustManager.track("ad revenue ${valueMicros / 1_000_000.0} $currencyCode $adUnitId")
    }
}
