/*
 * Full-height loading dialog with no view setup or event handling; it keeps the base defaults, so
 * it stays cancelable and centered.
 */
package com.cyrivia.ads.dialog

import android.content.Context
import android.view.ViewGroup
import com.cyrivia.ads.databinding.LayoutLoadingAdsBinding

class LoadingAdsDialog(context: Context) : BaseDialog<LayoutLoadingAdsBinding>(context) {

    override fun getViewBinding(): LayoutLoadingAdsBinding {
        return LayoutLoadingAdsBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun handleEvents() {}

    override val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
}
