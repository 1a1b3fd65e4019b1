/*
 * Billing callbacks; onClientAllReadyConnected is optional and does nothing by default.
 */
package com.cyrivia.ads.billing

interface BillingClientListener {
    fun onClientReady()
    fun onClientInitError()
    fun onPurchasesUpdated()
    fun onClientAllReadyConnected() {}
}
