package com.zaltavan.videodownloader.ui.screen.main.activities

/**
 * If tab indexes count from zero, this is the third tab.
 */
private const val TAB_DOWNLOAD_INDEX = 2
