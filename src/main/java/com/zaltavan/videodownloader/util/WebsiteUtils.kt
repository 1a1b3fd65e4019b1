/*
 * Turns typed text into browser tabs, sorts URLs by media type, saves and reloads tab snapshot
 * images, and fetches favicons, video thumbnails and redirect targets. Tab creation tries
 * startsWithHttp, then isWebUrl, and otherwise builds a search URL. captureWebViewAsBitmap draws
 * snapshots, saveWebTabBitmapAsFile writes them and getWebTabCaptureBitmapById reads them back,
 * all keyed by tab id in one files-dir folder. Network calls go through the Firebase Performance
 * OkHttp wrapper; the suspend helpers switch to the IO dispatcher, while the others block the
 * calling thread. Most helpers catch exceptions and return null or OTHER.
 */
package com.zaltavan.videodownloader.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Patterns
import android.view.View
import android.webkit.CookieManager
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.model.web.ContentType
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.extension.hideKeyboard
import com.zaltavan.videodownloader.extension.isYoutubeChannelURL
import com.zaltavan.videodownloader.extension.isYoutubeURL
import com.zaltavan.videodownloader.extension.isYoutubeWatchVideosURL
import com.zaltavan.videodownloader.ui.dialog.web.DialogPolicy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object WebsiteUtils {

    /**
     * The %s slot receives a URL-encoded query, or nothing for the default tab.
     */
    private const val SEARCH_URL = "https://www.google.com/search?q=%s"

    private fun String.isWebUrl(): Boolean {
        // Trimming lets " example.com " match, and matches() requires the whole string to fit the
        // pattern, not just a part of it.
        val input = trim()
        return input.isNotEmpty() && Patterns.WEB_URL.matcher(input).matches()
    }

    fun startsWithHttp(url: String): Boolean {
        // Any string that begins with "http" returns true, so the two longer prefixes never change
        // the result.
        return url.startsWith("http") || url.startsWith("http://") || url.startsWith("https://")
    }

    /**
     * onNotShow runs only when no dialog is shown, and the dialog cannot be dismissed by
     * cancelling it.
     */
    fun showDialogPolicyIfNeeded(activity: Activity, url: String, onNotShow: () -> Unit) {
        // Show the YouTube policy dialog for YouTube video, channel and watch URLs
        if (url.isYoutubeURL() || url.isYoutubeChannelURL() || url.isYoutubeWatchVideosURL()) {
            activity.hideKeyboard()
            DialogPolicy().show(activity, cancelable = false)
        } else {
            onNotShow()
        }
    }

    fun onCreateWebTabFromUrl(url: String): WebTab? {
        if (url.isNotEmpty()) {
            val webTab = when {
                startsWithHttp(url) -> {
                    WebTab(url = url)
                }

                url.isWebUrl() -> {
                    WebTab(url = "https://$url")
                }

                else -> {
                    // URLEncoder turns spaces into "+", so input made only of spaces still
                    // produces a search URL rather than null.
                    val encodedQuery = URLEncoder.encode(url, "UTF-8")
                    WebTab(url = String.format(SEARCH_URL, encodedQuery))
                }
            }
            return webTab
        }
        return null
    }

    fun onCreateWebTabFromUrlDefault(): WebTab {
        // An empty query gives the search page with a bare "q=" parameter.
        return WebTab(url = String.format(SEARCH_URL, ""))
    }

    fun getContentTypeByUrl(url: String, headers: Headers?, okHttpClient: OkHttpClient): ContentType {
        // Scripts, stylesheets, .m4s and .ts segments, and blob: URLs are classed without any
        // network call; because of the "$" anchor, a URL such as "seg.ts?x=1" is not caught here.
        if (url.contains(Regex("\\.(js|css|m4s|ts)$|^blob:"))) {
            return ContentType.OTHER
        }
        val request = Request.Builder()
            .url(url)
            .headers(headers ?: Headers.headersOf())
            .get()
            .build()

        // The GET runs before any extension test, so even an ".mp4" URL is labelled OTHER if the
        // request throws; runCatching turns every failure into OTHER.
        return runCatching {
            FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use { response ->
                val contentType = response.header("Content-Type")
                when {
                    url.contains(".mp4") -> ContentType.VIDEO
                    url.contains(".m3u8") -> ContentType.M3U8
                    url.contains(".mpd") -> ContentType.MPD

                    // Header tests are case-sensitive except for "audio", and they run in order,
                    // so a value containing both "dash" and "video" becomes MPD.
                    contentType != null -> {
                        when {
                            contentType.contains("mpegurl") -> ContentType.M3U8
                            contentType.contains("dash") -> ContentType.MPD
                            contentType.contains("video") -> ContentType.VIDEO
                            contentType.contains("audio", ignoreCase = true) -> ContentType.AUDIO
                            contentType.contains("application/octet-stream") -> {
                                // Peek at the start of the body to recognise HLS or DASH manifests
                                response.body!!.charStream().use { bufferedReader ->
                                    val buffer = CharArray(7)
                                    // Seven characters is the length of "#EXTM3U". A short read
                                    // leaves NUL characters at the end of the buffer, and "<MPD"
                                    // is found only if it appears within those first seven
                                    // characters.
                                    val readCount = bufferedReader.read(buffer, 0, 7)
                                    val data = if (readCount > 0) String(buffer) else ""

                                    when {
                                        data.startsWith("#EXTM3U") -> ContentType.M3U8
                                        data.contains("<MPD") -> ContentType.MPD
                                        else -> ContentType.OTHER
                                    }
                                }
                            }

                            else -> ContentType.OTHER
                        }
                    }

                    else -> ContentType.OTHER
                }
            }
        }.getOrDefault(ContentType.OTHER)
    }

    fun getWebTabCaptureBitmapById(context: Context, webTabId: Long): Bitmap? {
        return try {
            // Same folder and name scheme that saveWebTabBitmapAsFile writes to.
            val file = File(context.filesDir, "webtab_capture/$webTabId.png")
            if (file.exists()) {
                BitmapFactory.decodeFile(file.absolutePath)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun saveWebTabBitmapAsFile(context: Context, bitmap: Bitmap, webTabId: Long): File? {
        return withContext(Dispatchers.IO) {
            try {
                val dir = File(context.filesDir, "webtab_capture")
                // The result of mkdirs is ignored; if the folder is missing, the write below
                // throws and the catch returns null.
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, "$webTabId.png")
                // Any earlier capture for the same tab id is overwritten. PNG is lossless, so the
                // quality value of 100 has no effect.
                file.outputStream().use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                file
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun captureWebViewAsBitmap(view: View): Bitmap? {
        return try {
            // A 1080x1920 view yields a 540x960 bitmap, and the canvas scale shrinks the drawing
            // to fit. A view with zero width or height makes createBitmap throw, which gives null.
            val scale = 0.5f

            val bitmap = Bitmap.createBitmap(
                (view.width * scale).toInt(),
                (view.height * scale).toInt(),
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            canvas.scale(scale, scale)
            view.draw(canvas)

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getEncodedFaviconFromUrl(okHttpClient: OkHttpClient, url: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            fetchFavicon(okHttpClient, url)
        }
    }

    private fun fetchFavicon(okHttpClient: OkHttpClient, url: String): Bitmap? {
        val faviconUrl = "https://${Uri.parse(url).host}/favicon.ico"
        val faviconUrls = listOf(
            faviconUrl,
            "https://${Uri.parse(url).host?.replaceFirst("www.", "")}/favicon.ico"
        )
        try {
            for (it in faviconUrls) {
                val request = Request.Builder().url(it).build()
                val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
                if (response.isSuccessful) {
                    // The first successful response ends the search even if decoding yields null,
                    // so the second candidate is tried only after a non-success status.
                    return response.body!!.byteStream().use { BitmapFactory.decodeStream(it) }
                } else response.close()
            }
            return null
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Makes no network call and always returns the first candidate, which keeps the host as-is;
     * returns "" when the url is null or has no host.
     */
    fun getFaviconUrl(url: String?): String {
        val uri = url?.let { Uri.parse(it) }
        val host = uri?.host
        val faviconList = host?.let {
            listOf(
                "https://$it/favicon.ico",
                "https://${it.replaceFirst("www.", "")}/favicon.ico"
            )
        }
        return faviconList?.firstOrNull() ?: ""
    }

    fun getSearchQueryFromUrl(url: String): String? {
        return try {
            val uri = Uri.parse(url)
            // For a search URL built by onCreateWebTabFromUrl, this returns the decoded query
            // text.
            uri.getQueryParameter("q")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getVideoThumbnailFromUrl(url: String): Bitmap? = withContext(Dispatchers.IO) {
        // Cookies are read once and sent both to the metadata probe and to the Glide request, so
        // both see the same session.
        val cookies = CookieManager.getInstance().getCookie(url)
        try {
            val isTiktok = url.contains("tiktok.com")
            val retriever = MediaMetadataRetriever()
            val headers = mutableMapOf<String, String>().apply {
                put("User-Agent", "Mozilla/5.0")
                if (isTiktok) put("Referer", "https://www.tiktok.com/")
                if (!cookies.isNullOrEmpty()) put("Cookie", cookies)
            }

            try {
                retriever.setDataSource(url, headers)
            } catch (e: Exception) {
                // The retriever is released before rethrowing, and the outer catch then returns
                // null.
                retriever.release()
                throw e
            }

            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val duration = durationStr?.toLongOrNull()

            // The retriever is used only to check the stream; without a positive duration, Glide
            // is never called.
            if (duration == null || duration <= 0L) {
                retriever.release()
                return@withContext null
            }

            retriever.release()

            val glideUrl = GlideUrl(
                url,
                LazyHeaders.Builder().apply {
                    addHeader("User-Agent", "Mozilla/5.0")
                    if (isTiktok) addHeader("Referer", "https://www.tiktok.com/")
                    if (!cookies.isNullOrEmpty()) addHeader("Cookie", cookies)
                }.build()
            )

            Glide.with(MyApplication.getInstance())
                .asBitmap()
                .load(glideUrl)
                .frame(1_000_000)
                .centerCrop()
                .submit()
                .get()

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Uses a fresh client with redirects off and sends a HEAD request, so only the first hop's
     * Location is returned, possibly as a relative value. Non-redirect responses give null. The
     * call blocks the caller's thread.
     */
    fun getRedirectUrl(url: String): String? {
        return try {
            val client = OkHttpClient.Builder()
                .followRedirects(false)
                .build()

            val request = Request.Builder()
                .url(url)
                .head()
                .build()

            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (response.isRedirect) {
                    response.header("Location")
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

}
