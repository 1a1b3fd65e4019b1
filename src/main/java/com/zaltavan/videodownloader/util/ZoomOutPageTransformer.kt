/*
 * A ViewPager2 page transformer that shrinks and fades each page as it leaves the centre, and
 * shifts it back inward.
 */
package com.zaltavan.videodownloader.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Pages shrink and fade as they slide away from the centre.
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.apply {
            if (position < -1 || position > 1) {
                alpha = 0f
                return
            }
            // At position 0.1 the scale is 0.9 and alpha is 0.5 + 0.05 / 0.15 × 0.5 ≈ 0.67. From
            // position 0.15 outward, scale and alpha stay at 0.85 and 0.5.
            val scale = MIN_SCALE.coerceAtLeast(1 - abs(position))
            val margin = height * (1 - scale) / 2
            val horizontalMargin = width * (1 - scale) / 2
            // Moves the shrunken page toward the centre to close the gap that scaling leaves.
            translationX = if (position < 0) horizontalMargin - margin / 2 else -horizontalMargin + margin / 2
            scaleX = scale
            scaleY = scale
            alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
        }
    }

    private companion object {
        const val MIN_SCALE = 0.85f
        const val MIN_ALPHA = 0.5f
    }
}
