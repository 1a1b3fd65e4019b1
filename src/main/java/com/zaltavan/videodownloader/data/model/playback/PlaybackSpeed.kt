/*
 * Playback speed choices from 0.25 to 2.0 in steps of 0.25, each carrying the multiplier, a title
 * string resource and an id that rises with speed.
 */
package com.zaltavan.videodownloader.data.model.playback

import com.zaltavan.videodownloader.R

enum class PlaybackSpeed(
    override val id: Int,
    val speed: Float,
    val titleResInt: Int,
    override val isNormal: Boolean = false
) : PlaybackOption {
    SPEED_0_25(0, speed = 0.25f, titleResInt = R.string.txt_speed_0_25),
    SPEED_0_5(1, speed = 0.5f, titleResInt = R.string.txt_speed_0_5),
    SPEED_0_75(2, speed = 0.75f, titleResInt = R.string.txt_speed_0_75),
    /**
     * Only 1.0 is flagged normal, so it is the unaltered-speed choice.
     */
    SPEED_1_00(3, speed = 1.0f, titleResInt = R.string.txt_speed_1_00, true),
    SPEED_1_25(4, speed = 1.25f, titleResInt = R.string.txt_speed_1_25),
    SPEED_1_5(5, speed = 1.5f, titleResInt = R.string.txt_speed_1_5),
    SPEED_1_75(6, speed = 1.75f, titleResInt = R.string.txt_speed_1_75),
    SPEED_2_0(7, speed = 2.0f, titleResInt = R.string.txt_speed_2_0),
}
