/*
 * Pairs a country's name with its locale string; equality compares both fields.
 */
package com.zaltavan.videodownloader.data.model

data class Country(val name: String, val locale: String)
