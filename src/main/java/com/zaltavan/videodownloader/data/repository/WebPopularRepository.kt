/*
 * Declares one suspending call that fetches the list of popular web entries.
 */
package com.zaltavan.videodownloader.data.repository

import com.zaltavan.videodownloader.data.model.web.WebPopular

interface WebPopularRepository {
    suspend fun fetchWebPopulars(): List<WebPopular>
}
