/*
 * Suspending call that tells the registered billing listener, if any, that it is connected.
 */
package com.cyrivia.ads.billing

internal suspend fun notifyAllReadyConnected() {
    BillingHelper.billingClientListener?.onClientAllReadyConnected()
}
