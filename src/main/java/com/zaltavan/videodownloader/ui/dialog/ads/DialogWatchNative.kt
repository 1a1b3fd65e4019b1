/*
 * A dialog that closes on its close button and fills its ad container with a medium native ad each
 * time it is shown.
 */
package com.zaltavan.videodownloader.ui.dialog.ads

import androidx.fragment.app.FragmentActivity
import com.zaltavan.videodownloader.ads.loadNativeMedium
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.databinding.LayoutDialogWatchNativeBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

/**
 * A native ad shown when playback ends; a new ad loads on every show.
 */
class DialogWatchNative :
    BaseDialog<LayoutDialogWatchNativeBinding>(LayoutDialogWatchNativeBinding::inflate) {

    override fun LayoutDialogWatchNativeBinding.handleEvents() {
        btnClose.setOnClickListener { dismiss() }
    }

    /**
     * When the root's context is not a FragmentActivity, the as? cast yields null and no ad loads.
     */
    override fun LayoutDialogWatchNativeBinding.onShowListener() {
        (root.context as? FragmentActivity)?.loadNativeMedium(NativeAdsManager.downloadNativeConfig, layoutNativeAds)
    }
}
