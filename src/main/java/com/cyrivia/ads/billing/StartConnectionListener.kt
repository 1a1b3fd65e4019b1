/*
 * Reacts to Google Play billing connection results by updating BillingHelper.isClientReady and
 * starting follow-up work. On success it logs, marks the client ready, then launches
 * onBillingSetupFinishedTask on the main dispatcher. On disconnect it logs, clears the flag and
 * launches onBillingServiceDisconnectedTask the same way.
 */
package com.cyrivia.ads.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartConnectionListener : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            BillingHelper.logBilling("Connected to Google Play")
            BillingHelper.isClientReady = true
            // Each launch uses a fresh CoroutineScope tied to no lifecycle, so the task is not
            // cancelled along with any caller.
            CoroutineScope(Dispatchers.Main).launch {
                onBillingSetupFinishedTask()
            }

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            // Unavailable billing still completes the load wait so awaiting callers continue, and
            // reports an init error; other non-OK codes do nothing.
            BillingHelper.finishLoadDeferred?.complete(Unit)
            BillingHelper.billingClientListener?.onClientInitError()
        }
    }

    override fun onBillingServiceDisconnected() {
        BillingHelper.logBilling("Fail to connect with Google Play")
        BillingHelper.isClientReady = false
        CoroutineScope(Dispatchers.Main).launch {
            onBillingServiceDisconnectedTask()
        }
    }
}
