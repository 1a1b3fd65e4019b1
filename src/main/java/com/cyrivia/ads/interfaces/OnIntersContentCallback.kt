/*
 * Three callbacks for a full-screen ad being shown, dismissed, or failing to show with an AdError.
 */
package com.cyrivia.ads.interfaces

import com.google.android.gms.ads.AdError

interface OnIntersContentCallback {
    fun onAdShowedFullScreenContent()
    fun onAdDismissedFullScreenContent()
    fun onAdFailedToShowFullScreenContent(adError: AdError)
}
