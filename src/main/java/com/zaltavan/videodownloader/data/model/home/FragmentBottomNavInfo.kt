/*
 * Pairs a fragment with its bottom navigation menu item id.
 */
package com.zaltavan.videodownloader.data.model.home

import androidx.fragment.app.Fragment

data class FragmentBottomNavInfo(
    val fragment: Fragment,
    val menuId: Int
)
