/*
 * Sends Firebase Analytics events that carry one string parameter, with constants naming the
 * click, action and purchase sources passed in.
 */
package com.zaltavan.videodownloader.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AppTracking {
    const val CLICK_TYPE_URL_BROWSER = "Click_type_URL_Browser"
    //action
    const val ACTION_TAB_BROWSER = "action_tab_browser"

    //purchased
    const val PURCHASED_POPUP_SALE_70 = "popup_sale_70"
    const val PURCHASED_POPUP_UNLOCK = "popup_unlock"
    const val PURCHASED_BANNER_BROWSER = "banner_browser"
    const val PURCHASED_BANNER_HOME = "banner_home"

    /**
     * Each call builds a new one-entry Bundle and logs it under groupName through the
     * FirebaseAnalytics instance for the given context.
     */
    fun setTrackingGroupEvent(
        context: Context, groupName: String, keyParams: String, valueParams: String
    ) {
        val bundle = Bundle()
        bundle.putString(keyParams, valueParams)
        FirebaseAnalytics.getInstance(context).logEvent(
            groupName,
            bundle
        )
    }


    /**
     * One string serves as event name, key and value: from PURCHASED_BANNER_HOME gives
     * event_purchased_banner_home for all three.
     */
    fun trackPurchased(context: Context, from: String){
        val nameEvent = "event_purchased_$from"
        setTrackingGroupEvent(context, nameEvent, nameEvent, nameEvent)
    }
}
