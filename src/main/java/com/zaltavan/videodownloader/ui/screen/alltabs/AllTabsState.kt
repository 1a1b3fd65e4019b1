/*
 * Snapshot drawn by the tabs screen: title count plus grid list.
 */
package com.zaltavan.videodownloader.ui.screen.alltabs

import com.zaltavan.videodownloader.data.model.web.WebTab

data class AllTabsState(
    val tabCount: Int = 0,
    val webTabs: List<WebTab> = emptyList(),
)
