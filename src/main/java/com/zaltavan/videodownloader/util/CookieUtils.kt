/*
 * Bridges WebView requests to OkHttp by copying their headers and adding the WebView's cookies.
 */
package com.zaltavan.videodownloader.util

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request

object CookieUtils {

    /**
     Turn a WebResourceRequest into an OkHttp3-request carrying the WebView cookies for its URL.
     */
    fun webRequestToHttpWithCookies(request: WebResourceRequest): Request? {
        val urlString = request.url.toString()
        // Throws if the request has no header map; that map is modified in place, and Cookie
        // replaces any existing value, left empty when lookup fails.
        val headers = request.requestHeaders!!
        val cookie = try {
            CookieManager.getInstance().getCookie(urlString) ?: ""
        } catch (e: Throwable) {
            ""
        }
        headers.put("Cookie", cookie)

        // OkHttp rejects non-http(s) URLs and invalid header characters, which yields null.
        return try {
            Request.Builder()
                .headers(headers.toHeaders())
                .url(urlString)
                .build()
        } catch (e: Throwable) {
            null
        }
    }

}
