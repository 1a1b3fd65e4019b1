/*
 * Last onboarding page. It gives the base fragment its text and background ids, selects the third
 * dot, replaces the next button with the start button, and requests a native ad with the third
 * intro config.
 */
package com.zaltavan.videodownloader.ui.screen.intro

import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible

class Onboarding3Fragment : BaseOnboardingFragment() {

    override val getTitle: Int
        get() = R.string.txt_title_intro_3
    override val getSubTitle: Int
        get() = R.string.txt_sub_title_intro_3
    override val getBackground: Int
        get() = R.drawable.bg_onboarding_3

    override fun initView() {
        super.initView()
        binding.dot3.post {
            binding.dot3.isSelected = true
            binding.dot3.requestLayout()
        }
        // Gone, not invisible, so the next button leaves no space in the layout.
        binding.btnNext.beGone()
        binding.btnStart.beVisible()
        loadNative(nativeAdConfig = NativeAdsManager.introNative3Config)
    }

    companion object {
        fun newInstance(): Onboarding3Fragment {
            return Onboarding3Fragment()
        }
    }
}
