package com.zaltavan.videodownloader.extension

import android.net.Uri
import android.util.Patterns

fun String.isURL(): Boolean = trim().let { it.isNotEmpty() && Patterns.WEB_URL.matcher(it).matches() }

// A link without a scheme, such as "youtu.be/x", is read as https.
private val String.uri: Uri
    get() = Uri.parse(trim().let { if (it.contains("://")) it else "https://$it" })

private fun String.isHost(domain: String): Boolean =
    uri.host.orEmpty().lowercase().let { it == domain || it.endsWith(".$domain") }

/**
 * Any page of youtube.com or youtu.be.
 */
fun String.isYoutubeURL(): Boolean = isURL() && (isHost("youtube.com") || isHost("youtu.be"))

fun String.isYoutubeChannelURL(): Boolean {
    if (!isYoutubeURL()) return false
    val path = uri.path.orEmpty()
    return path.startsWith("/@") || listOf("/channel/", "/c/", "/user/").any { path.startsWith(it) }
}

/**
 * A single video: /watch?v=, /shorts/, /live/, /embed/ or a youtu.be short link.
 */
fun String.isYoutubeWatchVideosURL(): Boolean {
    if (!isYoutubeURL()) return false
    val path = uri.path.orEmpty()
    return (path == "/watch" && !uri.getQueryParameter("v").isNullOrEmpty()) ||
        listOf("/shorts/", "/live/", "/embed/").any { path.startsWith(it) } ||
        (isHost("youtu.be") && path.length > 1)
}

fun String.isGoogleGstaticUrl(): Boolean = isURL() && isHost("gstatic.com")

fun String.isAssetPath(): Boolean = startsWith("file:///android_asset/")
