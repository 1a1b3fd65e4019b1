/*
 * Holds app-wide string constants used as keys, search engine identifiers and the database file
 * name, plus mutable vars for counters, links and local config switches that other code can
 * reassign at runtime. The vars live in a singleton object, so changes are shared across the
 * process and go back to these defaults when the process restarts.
 */
package com.zaltavan.videodownloader.util

object Constants {

    const val APP_NAME = "BASE APP"
    const val DOWNLOAD_TAG = "download"

    // Database
    const val DB_NAME = "videodownloader.db"

    /**
     * The string value, not the constant's name, is what callers actually pass, so changing the
     * value changes the key in use.
     */
    const val GUIDE_DOWNLOAD = "IS_DISPLAYED_DIALOG_DISCLAIMER"
    const val KEY_LANG = "KEY_LANG"
    const val IS_OPENED_INTRO = "IS_OPENED_INTRO"
    const val IS_OPENED_LANGUAGE = "IS_OPENED_LANGUAGE"
    const val HOME_URL = "home.url"
    const val DOWNLOADED_VIDEO = "DOWNLOADED_VIDEO"
    const val VIDEO_DETECT_URL = "VIDEO_DETECT_URL"
    const val FORMAT_SOURCE = "FORMAT_SOURCE"
    const val DOWNLOAD_TYPE = "DOWNLOAD_TYPE"
    const val MEDIA_DOWNLOAD_HISTORY = "MEDIA_DOWNLOAD_HISTORY"
    const val MEDIA_DOWNLOAD_TYPE = "MEDIA_DOWNLOAD_TYPE"
    const val MEDIA_RESULT = "MEDIA_RESULT"
    const val BACK_TO_HOME = "BACK_TO_HOME"
    const val PREMIUM_FROM_INTRO = "FROM_INTRO"

    const val YT_SEARCH = "ytsearch"
    const val YT_SEARCH_DLP = "yt-dlp"
    const val YT_SEARCH_MUSIC = "ytsearchmusic"
    const val SEARCH_NEW_PIPE = "newpipe"

    const val SEARCH_ENGINE = "SEARCH_ENGINE"
    const val YTDL_SEARCH = "YTDL_SEARCH"

    const val EXTRAS_WEB = "EXTRAS_WEB"

    /**
     * Plain vars with no synchronization, so reads and writes from several threads are not
     * coordinated.
     */
    var numberOfCountClickInterBottomNav = 0
    var homeCollapseAdsType = 0

    var HELP_SUB_LANGUAGE_LINK = "https://github.com/yt-dlp/yt-dlp#subtitle-options"
    var linkPrivacy = "https://app-legal.example/privacy"
    var linkTermOfUse = "https://app-legal.example/privacy"

    //local config
    var isShowFullNativeIntroScreen = true
    var isShowInterAdsWhenClickSearch = true
    var ruleInterBottomNav = 1
    var isShowInterBottomNav = true
    var isShowLanguageNative2id = true
    var appConfigOption = 3

    var isShowNewLanguageUI = true

    var fullNativeIntroNewStyle = true
    var nativeSearchResultNewStyle: Boolean = true
    var nativeDialogMenuMediaNewStyle = true
    var nativeDialogPlayMediaResultNewStyle = true


    const val YOUTUBEDL_DATA_FETCHING = "youtube_data_fetching_extractor"

}
