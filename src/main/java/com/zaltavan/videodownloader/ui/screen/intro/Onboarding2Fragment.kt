/*
 * Second onboarding page. It gives the base fragment its text and background ids, selects the
 * second indicator dot, and swaps the plain next button for the framed one. It loads no native ad.
 */
package com.zaltavan.videodownloader.ui.screen.intro

import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.extension.beInvisible
import com.zaltavan.videodownloader.extension.beVisible

class Onboarding2Fragment : BaseOnboardingFragment() {

    override val getTitle: Int
        get() = R.string.txt_title_intro_2
    override val getSubTitle: Int
        get() = R.string.txt_sub_title_intro_2
    override val getBackground: Int
        get() = R.drawable.bg_onboarding_2

    override fun initView() {
        super.initView()
        binding.dot2.post {
            binding.dot2.isSelected = true
            binding.dot2.requestLayout()
        }
        // Invisible rather than gone, so the button keeps its space in the layout.
        binding.btnNext.beInvisible()
        binding.flBtnNext.beVisible()
    }

    companion object {
        fun newInstance(): Onboarding2Fragment {
            return Onboarding2Fragment()
        }
    }
}
