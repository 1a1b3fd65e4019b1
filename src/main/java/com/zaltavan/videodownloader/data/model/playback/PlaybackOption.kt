/*
 * Common contract for playback choices: an id and an isNormal flag.
 */
package com.zaltavan.videodownloader.data.model.playback

interface PlaybackOption {
    val id: Int

    val isNormal: Boolean
}
