/*
 * Non-cancelable no-network dialog with no view setup or events, inset on each side of the screen
 * width by the _20dp dimension.
 */
package com.cyrivia.ads.dialog

import android.content.Context
import com.cyrivia.ads.R
import com.cyrivia.ads.databinding.LayoutDialogNoNetworkBinding

class NoInternetDialog(context: Context) : BaseDialog<LayoutDialogNoNetworkBinding>(context) {

    override fun getViewBinding(): LayoutDialogNoNetworkBinding {
        return LayoutDialogNoNetworkBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun handleEvents() {}

    override val marginHorizontal: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._20dp)

    override val cancelable: Boolean
        get() = false
}
