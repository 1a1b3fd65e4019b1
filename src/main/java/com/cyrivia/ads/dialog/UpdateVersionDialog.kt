/*
 * Update prompt shown on an Activity that compares the app's versionCode with AdsManager.version
 * to decide whether the user may defer the update. showAds is the continuation, run when the
 * dialog is dismissed or when no version data exists. The store button calls goToCHPlay with no
 * argument.
 */
package com.cyrivia.ads.dialog

import android.app.Activity
import android.view.View
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.R
import com.cyrivia.ads.databinding.DialogUpdateVersionBinding
import com.cyrivia.ads.extensions.goToCHPlay

class UpdateVersionDialog(
    private val activity: Activity,
    private val versionCode: Int,
    private val showAds: () -> Unit
) : BaseDialog<DialogUpdateVersionBinding>(activity) {

    override fun getViewBinding(): DialogUpdateVersionBinding {
        return DialogUpdateVersionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // With no version data, showAds runs straight from initView.
        if (AdsManager.version == null) {
            showAds()
        } else if (versionCode >= AdsManager.version!!.minimumVersion
            && versionCode < AdsManager.version!!.currentVersion
        ) {
            binding?.btnDoLater?.visibility = View.VISIBLE
        }
    }

    override fun handleEvents() {
        binding?.btnGotoStore?.setOnClickListener {
            activity.goToCHPlay()
        }

        binding?.btnContinue?.setOnClickListener {
            // A GONE btnDoLater makes continue finish the activity instead of dismissing the
            // dialog.
            if (binding?.btnDoLater?.visibility == View.GONE) {
                activity.finish()
            } else {
                dismiss()
                showAds()
            }
        }

        binding?.btnDoLater?.setOnClickListener {
            dismiss()
            showAds()
        }
    }

    override val marginHorizontal: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._20dp)
}
