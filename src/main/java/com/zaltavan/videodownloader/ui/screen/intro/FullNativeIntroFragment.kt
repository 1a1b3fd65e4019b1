package com.zaltavan.videodownloader.ui.screen.intro

import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.loadNativeView
import com.zaltavan.videodownloader.databinding.LayoutAdsNativeFullBinding
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.ui.base.BaseFragment
import com.zaltavan.videodownloader.util.Constants

class FullNativeIntroFragment : BaseFragment<LayoutAdsNativeFullBinding>(LayoutAdsNativeFullBinding::inflate) {

    companion object {
        fun newInstance(): FullNativeIntroFragment = FullNativeIntroFragment()
    }

    /**
     * Stays true once set, so every later onResume repeats onNextAdsFail.
     */
    private var isNativeFullLoadFail = false

    override fun initView() {
        loadNativeFull()
    }

    private fun loadNativeFull() {
        // The top-CTA template is used only when the new-style setting is on.
        val layoutId = if (Constants.fullNativeIntroNewStyle) {
            R.layout.gnt_full_template_top_cta
        } else {
            R.layout.gnt_full_template_view
        }
        // A failure moves on through onNextAdsFail and also sets the flag.
        requireActivity().loadNativeView(
            NativeAdsManager.introNativeFullConfig,
            binding.layoutAdsFullNative,
            layoutId,
            R.layout.shimmer_native_full,
            onAdLoaded = {},
            onFailedToLoad = {
                isNativeFullLoadFail = true
                onNextPage()
            }
        )
    }

    private fun onNextPage() {
        // Calls arriving while paused are dropped; the failure is kept through the flag.
        if (isResumed) {
            (requireActivity() as IntroActivity).onNextAdsFail()
        }
    }

    override fun onResume() {
        super.onResume()
        // A failure reported while paused is acted on once the fragment is visible again
        if (isNativeFullLoadFail) {
            (requireActivity() as IntroActivity).onNextAdsFail()
        }
    }

    override fun handleEvent() {

    }

    override fun isTrackScreen(): Boolean {
        return false
    }
}
