/*
 * String constants naming ad placements and three sub entries, all sharing the video_downloader_
 * prefix. The first group covers splash and intro placements, the second covers per-screen and
 * dialog placements, and the last covers the year, month and week sub entries.
 */
package com.zaltavan.videodownloader.ads

const val bannerSplash = "video_downloader_banner_splash"
const val intersSplash = "video_downloader_splash_inters"
const val nativeIntro = "video_downloader_native_intro"
const val nativeFullIntro = "video_downloader_full_native_intro"
const val nativeIntro1 = "video_downloader_native_intro_1"
const val nativeIntro3 = "video_downloader_native_intro_3"

/**
 * Placements tied to particular screens, dialogs and tabs, including collapse variants for home,
 * main and the browser tabs.
 */
const val collapseBannerHome = "video_downloader_collapse_banner_home"
const val nativeLanguage = "video_downloader_native_language"
const val nativeLanguage2 = "video_downloader_native_language_2"
const val nativeDownload = "video_downloader_native_download"
const val nativeDownloadConfig = "video_downloader_native_download_config"
const val nativeSearchResult = "video_downloader_native_search_result"
const val nativeDialogMenuMedia = "video_downloader_native_dialog_menu_media"
const val nativeDialogPlayMediaResult = "video_downloader_native_dialog_play_media_result"
const val nativeCollapseAllTabs = "video_downloader_native_collapse_all_tabs"
const val nativeCollapseWebTab = "video_downloader_native_collapse_web_tab"
const val nativeCollapseMain = "video_downloader_native_collapse_main"
const val nativeBrowser = "video_downloader_native_browser"


/**
 * These three differ only in their year, month or week suffix.
 */
const val SubYear = "video_downloader_sub_year"
const val SubMonth = "video_downloader_sub_month"
const val SubWeek = "video_downloader_sub_week"
