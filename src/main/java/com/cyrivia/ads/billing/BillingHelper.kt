/*
 * Keeps Play Billing state in one shared object: the client, the subscription keys, loaded product
 * details with their flattened prices, and the set of owned product ids. setSubKeys should come
 * before initialize, because the price queries and isUpgraded both read the keys. After a
 * connection, onBillingSetupFinishedTask runs queryPurchases and then queryProductPrices before
 * completing finishLoadDeferred. Between those full refreshes, onPurchasesUpdated adds new
 * purchases. The owned set and the price lists each have their own lock, held while they are read
 * or rebuilt.
 */
package com.cyrivia.ads.billing

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Google Play Billing for the subscription keys set by setSubKeys. The user is upgraded only while
 * Play reports an owned purchase of one of them.
 */
object BillingHelper : PurchasesUpdatedListener {
    private var billingClient: BillingClient? = null
    private var subKeys: List<String> = emptyList()
    private val productDetails = mutableListOf<ProductDetails>()
    private val productPrices = mutableListOf<ProductPrice>()
    /**
     * Holds every product id of purchased purchases, in-app ones included; isUpgraded filters them
     * by subKeys.
     */
    private val ownedProducts = mutableSetOf<String>()

    internal var isClientReady = false
    internal var finishLoadDeferred: CompletableDeferred<Unit>? = null
    internal var billingClientListener: BillingClientListener? = null

    fun setSubKeys(keys: MutableList<String>) {
        // A copy, so later edits to the caller's mutable list do not change the keys.
        subKeys = keys.toList()
    }

    fun isUseBilling(): Boolean = subKeys.isNotEmpty()

    /**
     * Example: keys [a, b] and owned {c, b} give true through b.
     */
    fun isUpgraded(): Boolean = synchronized(ownedProducts) { ownedProducts.any { it in subKeys } }

    fun setBillingClientListener(listener: BillingClientListener): BillingHelper {
        billingClientListener = listener
        return this
    }

    /**
     * Connects to Play; deferred completes once purchases and prices are known or billing is
     * unavailable. A ready client is queried again.
     */
    fun initialize(activity: Activity, deferred: CompletableDeferred<Unit>? = null) {
        // Each call replaces the deferred; the setup or disconnect task completes whichever
        // deferred is stored when it runs.
        finishLoadDeferred = deferred
        if (isClientReady) {
            // A ready client is not rebuilt; rerunning the setup task refreshes purchases and
            // prices and completes the new deferred.
            CoroutineScope(Dispatchers.Main).launch { onBillingSetupFinishedTask() }
            return
        }
        // Any earlier client's connection is ended before the replacement is built and connected.
        billingClient?.endConnection()
        billingClient = BillingClient.newBuilder(activity.applicationContext)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient?.startConnection(StartConnectionListener())
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        logBilling("onPurchasesUpdated: ${billingResult.responseCode}")
        // Non-OK results, such as a cancelled flow, and a null list change nothing.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        CoroutineScope(Dispatchers.Main).launch {
            purchases.forEach { handlePurchaseInBackground(it) }
            // Only a plan that has become owned is news to the listener; pending or other products are not.
            val planOwned = purchases.any { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.any { it in subKeys }
            }
            // The listener is told only after every purchase in the batch has been handled.
            if (planOwned) billingClientListener?.onPurchasesUpdated()
        }
    }

    /**
     * Records a purchased product as owned and acknowledges it if Play has not been told yet.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // Ids are recorded before acknowledging, so isUpgraded turns true even while the
        // acknowledge call is pending or fails.
        synchronized(ownedProducts) { ownedProducts.addAll(purchase.products) }
        val client = billingClient
        // Without a ready client the acknowledge is skipped; a later queryPurchases passes Play's
        // owned purchases here again and retries it.
        if (!purchase.isAcknowledged && client != null && isClientReady) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            val result = CompletableDeferred<BillingResult>()
            client.acknowledgePurchase(params) { result.complete(it) }
            // await suspends until Play's callback completes the deferred.
            logBilling("acknowledge: ${result.await().responseCode}")
        }
    }

    internal suspend fun queryPurchases() {
        val owned = mutableListOf<Purchase>()
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            // If clear nulls the client between the two queries, the function stops and the owned
            // set stays as it was.
            val client = billingClient ?: return
            val result = CompletableDeferred<List<Purchase>>()
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { r, list ->
                result.complete(if (r.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
            }
            owned.addAll(result.await())
        }
        // The set is emptied only after both queries return, so it keeps its old contents while
        // Play is being asked.
        synchronized(ownedProducts) { ownedProducts.clear() }
        owned.forEach { handlePurchase(it) }
    }

    internal suspend fun queryProductPrices() {
        val details = mutableListOf<ProductDetails>()
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            val client = billingClient ?: return
            // With no keys there is nothing to ask for, and the old prices stay.
            if (subKeys.isEmpty()) return
            // Every key is requested under each type; for example, two keys give two SUBS products
            // in one call and two INAPP products in the next.
            val products = subKeys.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            }
            val result = CompletableDeferred<List<ProductDetails>>()
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { r, list ->
                result.complete(if (r.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
            }
            details.addAll(result.await())
        }
        // Both lists are replaced under one lock, so a reader holding it never sees one list
        // refreshed and the other not.
        synchronized(productPrices) {
            productDetails.clear()
            productDetails.addAll(details)
            productPrices.clear()
            details.forEach { productPrices.addAll(it.toProductPrices()) }
        }
    }

    private fun ProductDetails.toProductPrices(): List<ProductPrice> {
        // A one-time product yields one price whose base plan key is its product id and whose
        // offer key is the text "null".
        oneTimePurchaseOfferDetails?.let {
            return listOf(ProductPrice(productId, it.formattedPrice, it.priceCurrencyCode, it.priceAmountMicros,
                productType, productId, "null"))
        }
        // A subscription yields one price per offer. offerId.toString() turns a base plan's null
        // offer id into "null", matching the one-time case. Example: one base plan plus one offer
        // on it gives two prices.
        return subscriptionOfferDetails.orEmpty().map { offer ->
            // The last pricing phase is the recurring price.
            val phase = offer.pricingPhases.pricingPhaseList.last()
            ProductPrice(productId, phase.formattedPrice, phase.priceCurrencyCode, phase.priceAmountMicros,
                productType, offer.basePlanId, offer.offerId.toString())
        }
    }

    fun getAllProductPrices(): List<ProductPrice> = synchronized(productPrices) { productPrices.toList() }

    fun subscribe(activity: Activity, basePlanKey: String, offerKey: String? = null) {
        // A null offerKey matches the base plan entry itself, whose offerId is null.
        val product = productDetails.firstOrNull { details ->
            details.subscriptionOfferDetails.orEmpty().any { it.basePlanId == basePlanKey && it.offerId == offerKey }
        } ?: return logBilling("subscribe: no plan $basePlanKey/$offerKey")
        // The lookup above found this offer in the same details, so !! and first succeed here.
        val offer = product.subscriptionOfferDetails!!.first { it.basePlanId == basePlanKey && it.offerId == offerKey }
        launchBillingFlow(activity, product, offer.offerToken)
    }

    fun buyInApp(activity: Activity, productId: String) {
        val product = productDetails.firstOrNull {
            it.productId == productId && it.productType == BillingClient.ProductType.INAPP
        } ?: return logBilling("buyInApp: no product $productId")
        launchBillingFlow(activity, product, null)
    }

    private fun launchBillingFlow(activity: Activity, product: ProductDetails, offerToken: String?) {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
        // Only subscriptions carry an offer token; buyInApp passes null.
        offerToken?.let { params.setOfferToken(it) }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        // Nothing launches once the client has been cleared.
        billingClient?.launchBillingFlow(activity, flowParams)
    }

    fun logBilling(msg: String) {
        Log.d("BillingHelper", msg)
    }

    /**
     * Ends the connection and forgets purchases and prices; the next initialize asks Play again.
     */
    fun clear() {
        // After clear, isClientReady is false, so the next initialize builds and connects a fresh
        // client.
        billingClient?.endConnection()
        billingClient = null
        isClientReady = false
        finishLoadDeferred = null
        synchronized(ownedProducts) { ownedProducts.clear() }
        synchronized(productPrices) {
            productDetails.clear()
            productPrices.clear()
        }
    }
}
