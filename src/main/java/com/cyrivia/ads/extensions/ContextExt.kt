/*
 * Context extensions that open a store listing and log ad clicks and paid ad impressions to
 * Firebase Analytics. Each tracking call builds its own Bundle keyed by Firebase params and logs
 * it through FirebaseAnalytics.getInstance.
 */
package com.cyrivia.ads.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Opens the store page of packageName, in the web store when no store app is installed.
 */
fun Context.goToCHPlay(packageName: String = this.packageName) {
    // If no installed app handles the market: scheme, startActivity throws
    // ActivityNotFoundException and the catch retries with the https listing.
    try {
        startActivity(storeIntent("market://details?id=$packageName"))
    } catch (e: ActivityNotFoundException) {
        startActivity(storeIntent("https://play.google.com/store/apps/details?id=$packageName"))
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an Activity.
 */
private fun storeIntent(uri: String) =
    Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

fun Context.setTrackAdClickEvent(adType: String, adUnitId: String = "", adUnitName: String = "") {
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.AD_FORMAT, adType)
    // An empty adUnitName falls back to adUnitId.
    bundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitName.ifEmpty { adUnitId })
    FirebaseAnalytics.getInstance(this).logEvent("ad_click", bundle)
}

fun Context.setTrackPaidAdEvent(adValue: AdValue, adType: String) {
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.AD_FORMAT, adType)
    // Converts micros to currency units, so 2_500_000 becomes 2.5.
    bundle.putDouble(FirebaseAnalytics.Param.VALUE, adValue.valueMicros / 1_000_000.0)
    bundle.putString(FirebaseAnalytics.Param.CURRENCY, adValue.currencyCode)
    FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle)
}
