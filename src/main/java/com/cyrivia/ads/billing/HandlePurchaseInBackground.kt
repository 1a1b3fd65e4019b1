/*
 * Suspending wrapper that passes one purchase to BillingHelper.handlePurchase.
 */
package com.cyrivia.ads.billing

import com.android.billingclient.api.Purchase

internal suspend fun handlePurchaseInBackground(purchase: Purchase) {
    BillingHelper.handlePurchase(purchase)
}
