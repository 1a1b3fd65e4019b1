/*
 * Asks for a star rating. An intro animation plays first, and when it ends the rating bar takes
 * its place. Each rating change swaps the logo image, enables Rate only for a nonzero rating, and
 * hides the animation if it is still visible. Rate sends ratings of 4 or more to Utils.goToCHPlay
 * and ratings from 1 up to 4 to a DialogFeedback on the host activity, then dismisses. Dismissing
 * resets the rating to zero for the next show.
 */
package com.zaltavan.videodownloader.ui.dialog.rate

import android.animation.Animator
import android.app.Activity
import androidx.core.view.isVisible
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.LayoutDialogRateUsBinding
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.util.Utils

class DialogRateUs(
    private val activity: Activity
) : BaseDialog<LayoutDialogRateUsBinding>(LayoutDialogRateUsBinding::inflate) {

    /**
     * Created once on first low rating and reused for later shows.
     */
    private val dialogFeedback by lazy { DialogFeedback() }

    override fun LayoutDialogRateUsBinding.initViews() {
        val binding = this
        binding.apply {
            ltRatingAnim.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    ltRatingAnim.beGone()
                    ratingBar.beVisible()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            // A rating of 0, or any value outside both ranges, gets the zero-star image.
            ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                val imageId = when (rating) {
                    in 1f..3f -> R.drawable.ic_rate_1_2_3_star
                    in 4f..5f -> R.drawable.ic_rate_4_5_star
                    else -> R.drawable.ic_rate_0_star
                }

                btnRate.also {
                    val isEnabled = rating != 0f
                    it.isEnabled = isEnabled
                    it.alpha = if (isEnabled) 1f else 0.3f
                }

                // Rating before the animation ends hides the animation early.
                if (rating != 0f && ltRatingAnim.isVisible) {
                    ltRatingAnim.beGone()
                }

                ivLogoRate.setImageResource(imageId)
            }
        }
    }

    override fun LayoutDialogRateUsBinding.handleEvents() {
        val binding = this
        binding.apply {
            btnRate.setOnClickListener {
                val rating = ratingBar.rating
                // Ratings under 1 take neither branch, so Rate only dismisses.
                if (rating >= 4f) {
                    Utils.goToCHPlay(binding.root.context)
                } else if (rating >= 1f) {
                    // The activity from the constructor hosts the feedback dialog.
                    dialogFeedback.show(activity)
                }

                dismiss()
            }

            btnMaybeLater.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun LayoutDialogRateUsBinding.onDismissListener() {
        val binding = this
        // When the rating was nonzero, this reset fires the change listener with 0, which disables
        // Rate and restores the zero-star image.
        binding.ratingBar.rating = 0f
    }
}
