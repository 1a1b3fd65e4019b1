/*
 * A policy dialog whose one button dismisses it, using the single-click listener instead of a
 * plain click listener.
 */
package com.zaltavan.videodownloader.ui.dialog.web

import com.zaltavan.videodownloader.databinding.LayoutDialogPolicyBinding
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class DialogPolicy: BaseDialog<LayoutDialogPolicyBinding>(LayoutDialogPolicyBinding::inflate) {

    override fun LayoutDialogPolicyBinding.handleEvents() {
        btnGoit.setOnSingleClickListener {
            dismiss()
        }
    }
}
