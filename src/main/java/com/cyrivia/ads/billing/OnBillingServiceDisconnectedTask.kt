package com.cyrivia.ads.billing

/**
 * A lost connection releases the load wait and reports an init error to the listener.
 */
internal suspend fun onBillingServiceDisconnectedTask() {
    BillingHelper.finishLoadDeferred?.complete(Unit)
    BillingHelper.billingClientListener?.onClientInitError()
}
