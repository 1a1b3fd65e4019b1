/*
 * Connects the billing helper and hands callers a map of product prices, converts micro-unit
 * prices into display amounts, and starts purchases. setupBillingClient registers a listener
 * before calling initialize, so its callbacks can only fire after setup. Once every connection is
 * ready, the prices from BillingHelper are keyed by subscription key into a triple of price text,
 * currency code and micros. The price helpers all go through microsToPrice, and formatPrice
 * applies the device locale with the given currency. launchBillingSub reads the same price list
 * again and chooses buyInApp or subscribe from the product type and offer key.
 */
package com.zaltavan.videodownloader.util.premium

import android.app.Activity
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.extension.showMessage
import com.cyrivia.ads.billing.BillingClientListener
import com.cyrivia.ads.billing.BillingHelper
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object SubscriptionUtils {
    fun setupBillingClient(
        activity: Activity,
        onPurchasesUpdated: () -> Unit,
        onClientAllReadyConnected: (ConcurrentHashMap<String, Triple<String, String, Long>>) -> Unit
    ) {
        BillingHelper.setBillingClientListener(object : BillingClientListener {
            override fun onPurchasesUpdated() {
                onPurchasesUpdated.invoke()
            }

            override fun onClientReady() {
            }

            override fun onClientAllReadyConnected() {
                val listProductPrice = BillingHelper.getAllProductPrices()
                // With no prices loaded the callback is never invoked, so callers receive no map
                // at all rather than an empty one.
                if (listProductPrice.isEmpty()) {
                    return
                }

                val productPriceMapTmp =
                    ConcurrentHashMap<String, Triple<String, String, Long>>()
                for (productPrice in listProductPrice) {
                    productPriceMapTmp[productPrice.subsKey] = Triple(
                        productPrice.price,
                        productPrice.currencyCode,
                        productPrice.priceMicro
                    )
                }

                onClientAllReadyConnected.invoke(productPriceMapTmp)
            }

            override fun onClientInitError() {
            }
        }).initialize(activity)
    }

    /**
     * Micros are millionths of a currency unit: 4_990_000 gives 4.99.
     */
    fun microsToPrice(priceMicros: Long): Double {
        return priceMicros / 1_000_000.0
    }

    fun calcPricePerWeek(priceMicros: Long, weekCount: Int): Double {
        val price = microsToPrice(priceMicros)
        // The integer weekCount is promoted to Double, so a zero count gives Infinity instead of
        // throwing.
        return price / weekCount
    }

    /**
     * saleOffPercent is a fraction: 7_490_000 micros at 0.25 gives 7.49 / 0.75, about 9.99, which
     * is the price before the discount.
     */
    fun calcDefaultPrice(priceMicros: Long, saleOffPercent: Float): Double {
        val price = microsToPrice(priceMicros)
        return price / (1f - saleOffPercent)
    }

    /**
     * The extension compiles to the same JVM signature as formatPrice(Double, String), so it needs
     * its own JVM name.
     */
    @JvmName("formatPriceOf")
    fun Double.formatPrice(currencyCode: String): String = formatPrice(this, currencyCode)

    fun formatPrice(priceAmount: Double, currencyCode: String): String {
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        // Throws IllegalArgumentException for a code that is not a supported ISO 4217 currency.
        val currency = Currency.getInstance(currencyCode)
        formatter.currency = currency

        val zeroDecimalCurrencies = setOf(
            "VND",
            "JPY",
            "KRW",
            "IDR",
            "LAK",
            "IRR",
            "OMR",
            "CLP",
            "UGX",
            "ISK"
        )
        // These currencies are shown without fraction digits whatever the locale default is, so
        // 25000.0 VND formats with no decimals.
        if (currency.currencyCode in zeroDecimalCurrencies) {
            formatter.maximumFractionDigits = 0
            formatter.minimumFractionDigits = 0
        }

        return formatter.format(priceAmount)
    }

    fun launchBillingSub(activity: Activity, mSubKeySelected: String) {
        val listProductPrice = BillingHelper.getAllProductPrices()
        if (listProductPrice.isEmpty()) {
            activity.showMessage(activity.getString(R.string.text_launch_billing_sub_failed))
            return
        }

        // Only the first product whose key matches is launched; with no match nothing happens and
        // no message is shown.
        for (productPrice in listProductPrice) {
            if (productPrice.subsKey == mSubKeySelected) {
                if (productPrice.type == "inapp") {
                    BillingHelper.buyInApp(activity, productPrice.subsKey)
                } else if (productPrice.productOfferKey != "null") {
                    BillingHelper.subscribe(
                        activity,
                        productPrice.productBasePlanKey,
                        productPrice.productOfferKey
                    )
                } else {
                    BillingHelper.subscribe(activity, productPrice.productBasePlanKey)
                }

                break
            }
        }
    }
}
