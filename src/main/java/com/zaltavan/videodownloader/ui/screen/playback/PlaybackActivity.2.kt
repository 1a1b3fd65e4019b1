package com.zaltavan.videodownloader.ui.screen.playback

/**
 * Declared Long so they can be passed straight to Long delay parameters.
 */
private const val TIME_DELAY_HIDE_CONTROLLER = 3000L

private const val TIME_DELAY_HIDE_MSG_UNLOCKED = 1000L
