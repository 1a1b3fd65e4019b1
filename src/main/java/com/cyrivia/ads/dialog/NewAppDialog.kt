/*
 * Non-cancelable dialog whose button opens the store listing for AdsManager.version's newPkgName
 * through goToCHPlay; it needs no other view setup.
 */
package com.cyrivia.ads.dialog

import android.content.Context
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.databinding.DialogNewAppNewStoreBinding
import com.cyrivia.ads.extensions.goToCHPlay

class NewAppDialog(context: Context): BaseDialog<DialogNewAppNewStoreBinding>(context) {

    override fun getViewBinding(): DialogNewAppNewStoreBinding {
        return DialogNewAppNewStoreBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun handleEvents() {
        binding?.btnGetItOn?.setOnClickListener {
            context.goToCHPlay(AdsManager.version?.newPkgName.toString())
        }
    }

    /**
     * Back presses and outside taps cannot close it, so only the button acts.
     */
    override val cancelable: Boolean
        get() = false
}
