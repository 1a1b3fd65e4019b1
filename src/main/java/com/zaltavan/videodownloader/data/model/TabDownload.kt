/*
 * Pairs a tab's fragment with its drawable icon and title.
 */
package com.zaltavan.videodownloader.data.model

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

data class TabDownload(val fragment: Fragment, @DrawableRes val icon: Int, val title: String)
