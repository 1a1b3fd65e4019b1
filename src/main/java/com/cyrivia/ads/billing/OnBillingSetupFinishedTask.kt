package com.cyrivia.ads.billing

/**
 * After a connection: purchases and prices are loaded, then the load wait is released.
 */
internal suspend fun onBillingSetupFinishedTask() {
    BillingHelper.billingClientListener?.onClientReady()
    BillingHelper.queryPurchases()
    BillingHelper.queryProductPrices()
    BillingHelper.finishLoadDeferred?.complete(Unit)
    notifyAllReadyConnected()
}
