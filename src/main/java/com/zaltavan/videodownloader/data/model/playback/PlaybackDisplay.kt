/*
 * Display scaling choices for the player, which getResizeMode turns into integer resize modes; FIT
 * is the normal choice.
 */
package com.zaltavan.videodownloader.data.model.playback

import android.content.res.Configuration

import com.zaltavan.videodownloader.R

enum class PlaybackDisplay(
    override val id: Int,
    val titleResInt: Int,
    override val isNormal: Boolean = false,
) : PlaybackOption {
    FIT(0, titleResInt = R.string.txt_display_fit, true),
    FULL(1, titleResInt = R.string.txt_display_full),
    STRETCH(2, titleResInt = R.string.txt_display_stretch),
    CROP(3, titleResInt = R.string.txt_display_crop);

    // Values are AspectRatioFrameLayout resize modes:
    // 0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom
    fun getResizeMode(currentOrientation: Int): Int {
        // The when is exhaustive over the enum, so any new constant must be given a mode here.
        return when (this) {
            FIT -> 0
            // Any orientation other than landscape, such as portrait or undefined, falls through
            // to 1.
            FULL -> {
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    2
                } else {
                    1
                }
            }

            STRETCH -> 3
            CROP -> 4
        }
    }
}
