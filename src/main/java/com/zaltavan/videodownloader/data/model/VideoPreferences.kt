/*
 * Holds one download's video options with defaults: subtitles embedded, chapters added, English
 * subtitle language, no wait and no cut.
 */
package com.zaltavan.videodownloader.data.model

/**
 * copy() is shallow, so both ArrayList fields stay shared between a value and its copies.
 */
data class VideoPreferences(
    val embedSubs: Boolean = true,
    val addChapters: Boolean = true,
    val splitByChapters: Boolean = false,
    val sponsorBlockFilters: ArrayList<String> = arrayListOf(),
    val writeSubs: Boolean = false,
    val writeAutoSubs: Boolean = false,
    val subsLanguages: String = "en",
    val audioFormatIDs: ArrayList<String> = arrayListOf(),
    val removeAudio: Boolean = false,
    val alsoDownloadAsAudio: Boolean = false,
    val recodeVideo: Boolean = false,
    val liveFromStart: Boolean = false,
    val waitForVideoMinutes: Int = 0,
    val compatibilityMode: Boolean = false,
    val cutConfig: CutConfig? = null,
)
