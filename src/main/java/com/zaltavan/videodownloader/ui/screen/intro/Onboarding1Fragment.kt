/*
 * First onboarding page. It supplies its title, subtitle and background ids to the base fragment,
 * selects the first indicator dot, and requests a native ad with the first intro config.
 */
package com.zaltavan.videodownloader.ui.screen.intro

import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager

class Onboarding1Fragment : BaseOnboardingFragment() {

    override val getTitle: Int
        get() = R.string.txt_title_intro_1
    override val getSubTitle: Int
        get() = R.string.txt_sub_title_intro_1
    override val getBackground: Int
        get() = R.drawable.bg_onboarding_1

    override fun initView() {
        super.initView()
        // Posted so the dot is changed once the view is attached.
        binding.dot1.post {
            binding.dot1.isSelected = true
            binding.dot1.requestLayout()
        }
        loadNative(NativeAdsManager.introNative1Config)
    }

    companion object {
        fun newInstance(): Onboarding1Fragment {
            return Onboarding1Fragment()
        }
    }
}
