/*
 * Base class for onboarding pages that share one layout: each subclass gives the title, subtitle
 * and background as resource ids, and initView applies them to the views. handleEvent sends both
 * next buttons to the host's nextPage and the start button to gotoNextScreen. These calls cast the
 * activity, so the fragment must be hosted by IntroActivity or a click throws ClassCastException.
 */
package com.zaltavan.videodownloader.ui.screen.intro

import com.zaltavan.videodownloader.ads.loadNativeMedium
import com.zaltavan.videodownloader.ads.nativeads.NativeAdConfig
import com.zaltavan.videodownloader.databinding.FragmentOnboardingBinding
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.extension.loadBackgroundMatchScreenSize
import com.zaltavan.videodownloader.ui.base.BaseFragment

abstract class BaseOnboardingFragment :
    BaseFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    override fun initView() {
        binding.tvTitle.setText(getTitle)
        binding.tvSubTitle.setText(getSubTitle)
        binding.container.loadBackgroundMatchScreenSize(getBackground)
    }

    /**
     * Shows the ad container before the load, so the container is visible whether or not the ad
     * fills it.
     */
    fun loadNative(nativeAdConfig: NativeAdConfig) {
        binding.layoutAdsMedium.beVisible()
        requireActivity().loadNativeMedium(nativeAdConfig, binding.layoutAdsMedium)
    }

    /**
     * These are resource ids, read once in initView.
     */
    abstract val getTitle: Int

    abstract val getSubTitle: Int

    abstract val getBackground: Int

    override fun isTrackScreen(): Boolean {
        return false
    }

    override fun handleEvent() {
        binding.btnNext.setOnClickListener {
            onNextPage()
        }
        binding.btnNextOption2.setOnClickListener {
            onNextPage()
        }
        // Start leaves the pager through gotoNextScreen rather than turning a page.
        binding.btnStart.setOnClickListener {
            (requireActivity() as IntroActivity).gotoNextScreen()
        }
    }

    private fun onNextPage() {
        (requireActivity() as IntroActivity).nextPage()
    }
}
