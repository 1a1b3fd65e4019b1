/*
 * Lists the URLs to play, with chapters that default to an empty list.
 */
package com.zaltavan.videodownloader.data.model

data class MediaPlay(val urls: List<String>, val chapters: List<Chapter> = emptyList())
