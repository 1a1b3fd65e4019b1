package com.cyrivia.ads.billing

/**
 * One purchasable plan: a subscription base plan or offer, or an in-app product. productOfferKey is
 * the text "null" when there is no offer.
 */
data class ProductPrice(
    val subsKey: String,
    val price: String,
    val currencyCode: String,
    val priceMicro: Long,
    val type: String,
    val productBasePlanKey: String,
    val productOfferKey: String,
)
