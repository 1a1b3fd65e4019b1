/*
 * Null-safe Boolean checks: null counts as neither true nor false.
 */
package com.cyrivia.ads.extensions

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.isFalse(): Boolean = this == false
