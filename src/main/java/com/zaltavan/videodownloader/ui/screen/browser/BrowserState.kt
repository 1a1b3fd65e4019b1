/*
 * Immutable snapshot of the browser screen's popular sites and history tabs, both empty by
 * default.
 */
package com.zaltavan.videodownloader.ui.screen.browser

import com.zaltavan.videodownloader.data.model.web.WebPopular
import com.zaltavan.videodownloader.data.model.web.WebTab

data class BrowserState(
    val webPopulars: List<WebPopular> = emptyList(),
    val webHistories: List<WebTab> = emptyList(),
)
