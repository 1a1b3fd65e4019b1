/*
 * Supplies a fixed set of popular sites for quick access, each pairing a logo asset path, a
 * display name and a home URL. Callers get the list through the suspend fetch, which runs on the
 * IO dispatcher and builds each entry's image path with the private extension below.
 */
package com.zaltavan.videodownloader.data.repository.repositoryimpl

import com.zaltavan.videodownloader.data.model.web.WebPopular
import com.zaltavan.videodownloader.data.repository.WebPopularRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebPopularRepositoryImpl : WebPopularRepository {

    // Centralized static list
    companion object {
        /**
         * Declared empty and never reassigned, so the non-empty branch of the fetch is not taken
         * and the built-in list is returned instead.
         */
        private val webPopulars: List<WebPopular> = listOf()
    }

    override suspend fun fetchWebPopulars(): List<WebPopular> = withContext(Dispatchers.IO) {
        if (webPopulars.isNotEmpty()) webPopulars else listOf(
            WebPopular(
                image = "ic_logo_google".toBrowserPath(),
                site = "Google",
                url = "https://www.google.com"
            ),
            WebPopular(
                image = "ic_logo_facebook".toBrowserPath(),
                site = "Facebook",
                url = "https://www.facebook.com"
            ),
            WebPopular(
                image = "ic_logo_whatsapp".toBrowserPath(),
                site = "WhatsApp",
                url = "https://www.whatsapp.com"
            ),
            WebPopular(
                image = "ic_logo_x".toBrowserPath(),
                site = "X",
                url = "https://x.com"
            ),
            WebPopular(
                image = "ic_logo_vimeo".toBrowserPath(),
                site = "Vimeo",
                url = "https://vimeo.com"
            ),
            WebPopular(
                image = "ic_logo_tiktok".toBrowserPath(),
                site = "TikTok",
                url = "https://www.tiktok.com"
            ),
            WebPopular(
                image = "ic_logo_dailymotion".toBrowserPath(),
                site = "Dailymotion",
                url = "https://www.dailymotion.com"
            ),
            WebPopular(
                image = "ic_logo_instagram".toBrowserPath(),
                site = "Instagram",
                url = "https://www.instagram.com"
            )
        )
    }

    // Maps an asset name to its bundled browser logo path
    private fun String.toBrowserPath(): String = "file:///android_asset/browsers/$this.webp"
}
