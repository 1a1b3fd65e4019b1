/*
 * Shows a loading dialog whose caption text view is hidden whenever the caption is empty.
 */
package com.zaltavan.videodownloader.ui.dialog.loading

import android.view.View
import com.zaltavan.videodownloader.databinding.LayoutDialogLoadingBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class LoadingDialog : BaseDialog<LayoutDialogLoadingBinding>(LayoutDialogLoadingBinding::inflate) {

    fun setTitle(title: String = "") {
        // Binding is nullable, so calling this while it is null does nothing.
        binding?.apply {
            tvContent.apply {
                text = title
                visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
