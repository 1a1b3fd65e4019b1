/*
 * Shows a message dialog whose text comes from the content value; the OK button runs onNext, which
 * does nothing by default, then closes the dialog.
 */
package com.zaltavan.videodownloader.ui.dialog.confirm

import com.zaltavan.videodownloader.databinding.LayoutDialogNoResultFoundBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class DialogNoResult(
    private val onNext: () -> Unit = { },
    private val content: Int,
) : BaseDialog<LayoutDialogNoResultFoundBinding>(LayoutDialogNoResultFoundBinding::inflate) {
    override fun LayoutDialogNoResultFoundBinding.initViews() {
        // setText with an Int reads content as a resource id, so it must name a string resource.
        tvContent.setText(content)
    }

    override fun LayoutDialogNoResultFoundBinding.handleEvents() {
        btnOk.setOnClickListener {
            onNext.invoke()
            dismiss()
        }
    }
}
