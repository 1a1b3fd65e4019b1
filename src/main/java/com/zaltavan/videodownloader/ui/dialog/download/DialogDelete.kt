/*
 * Asks the user to confirm a delete: Cancel only closes the dialog, while Delete runs the caller's
 * onDelete callback and then closes it.
 */
package com.zaltavan.videodownloader.ui.dialog.download

import com.zaltavan.videodownloader.databinding.LayoutDialogDeleteBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class DialogDelete(
    private val onDelete: () -> Unit
) : BaseDialog<LayoutDialogDeleteBinding>(LayoutDialogDeleteBinding::inflate) {

    override fun LayoutDialogDeleteBinding.handleEvents() {
        btnCancel.setOnClickListener {
            dismiss()
        }
        btnDelete.setOnClickListener {
            onDelete.invoke()
            dismiss()
        }
    }
}
