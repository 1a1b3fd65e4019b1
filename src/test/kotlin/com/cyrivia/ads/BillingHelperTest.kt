/*
 * Tests the `BillingHelper` singleton, which `setUp` clears and gives the subscription ids
 * `sub_week` and `sub_month`. Purchases are built from Play Billing purchase JSON. `handOver`
 * passes them to `onPurchasesUpdated` with an OK result, as the billing client would, then idles
 * the main looper so anything posted runs. The upgraded flag may turn on only for a purchased
 * product that is in the subscription list.
 */
package com.cyrivia.ads

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.cyrivia.ads.billing.BillingHelper
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingHelperTest {
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /**
     * `state` is the JSON purchaseState: 0 is purchased, 4 is pending. The product id also forms
     * the purchase token.
     */
    private fun purchase(productId: String, state: Int) = Purchase(
        """{"orderId":"GPA.1","packageName":"p","productId":"$productId","purchaseTime":1,""" +
            """"purchaseState":$state,"purchaseToken":"token-$productId","acknowledged":true}""",
        "signature"
    )

    private fun handOver(vararg purchases: Purchase) {
        BillingHelper.onPurchasesUpdated(ok, purchases.toList())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun setUp() {
        BillingHelper.clear()
        BillingHelper.setSubKeys(mutableListOf("sub_week", "sub_month"))
    }

    @Test
    fun staysUnpaidWithoutThePlayService() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val deferred = CompletableDeferred<Unit>()
        BillingHelper.initialize(activity, deferred)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(deferred.isCompleted)
        assertFalse(BillingHelper.isUpgraded())
        assertTrue(BillingHelper.getAllProductPrices().isEmpty())
    }

    @Test
    fun upgradesOnlyOnAnOwnedSubscriptionPurchase() {
        // purchaseState 4 is pending
        handOver(purchase("sub_month", 4), purchase("other_product", 0))
        // Neither purchase counts: the subscription is only pending, and the purchased product is
        // not a subscription key.
        assertFalse(BillingHelper.isUpgraded())

        handOver(purchase("sub_month", 0))
        assertTrue(BillingHelper.isUpgraded())

        // `clear` resets the upgraded flag as well as the other state.
        BillingHelper.clear()
        assertFalse(BillingHelper.isUpgraded())
    }
}
