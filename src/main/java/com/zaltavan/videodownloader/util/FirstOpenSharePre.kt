/*
 * Keeps four one-time app flags in a private preferences file. Each flag is a Boolean property
 * whose getter reads its key with a default and whose setter writes it in the background, all
 * through the one shared preferences instance.
 */
package com.zaltavan.videodownloader.util

import android.content.Context

import com.zaltavan.videodownloader.MyApplication

object FirstOpenSharePre {
    /**
     * Read when the object is first used, so MyApplication.getInstance() must already be set. Changing
     * the file name drops all saved flags.
     */
    private val sharedPreferences =
        MyApplication.getInstance().getSharedPreferences("BASE APP_15.0", Context.MODE_PRIVATE)

    var isOpenedIntro: Boolean
        get() = sharedPreferences.getBoolean("IS_OPENED_INTRO", false)
        set(value) {
            val edit = sharedPreferences.edit()
            edit.putBoolean("IS_OPENED_INTRO", value)
            // apply updates memory at once and writes to disk later, so a read right after the set
            // already sees the new value.
            edit.apply()
        }

    var isSetLanguage: Boolean
        get() = sharedPreferences.getBoolean("IS_OPENED_LANGUAGE", false)
        set(value) {
            val edit = sharedPreferences.edit()
            edit.putBoolean("IS_OPENED_LANGUAGE", value)
            edit.apply()
        }

    /**
     * Defaults to true, unlike the other flags, so the guide counts as due until something stores
     * false.
     */
    var isShowGuideDownload: Boolean
        get() = sharedPreferences.getBoolean("IS_DISPLAYED_DIALOG_DISCLAIMER", true)
        set(value) {
            val edit = sharedPreferences.edit()
            edit.putBoolean("IS_DISPLAYED_DIALOG_DISCLAIMER", value)
            edit.apply()
        }

    var isDownloadedVideo: Boolean
        get() = sharedPreferences.getBoolean("DOWNLOADED_VIDEO", false)
        set(value) {
            val edit = sharedPreferences.edit()
            edit.putBoolean("DOWNLOADED_VIDEO", value)
            edit.apply()
        }
}
