/*
 * Pairs a string resource title with an optional drawable resource image, which is null when
 * absent.
 */
package com.zaltavan.videodownloader.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Guide(@StringRes val title: Int, @DrawableRes val image: Int? = null)
