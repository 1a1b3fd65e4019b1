/*
 * Shows the disclaimer layout through BaseDialog, and the only event it wires is the got-it
 * button, which closes the dialog and reports nothing back to the caller.
 */
package com.zaltavan.videodownloader.ui.dialog.common

import com.zaltavan.videodownloader.databinding.LayoutDialogDisclaimerBinding
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class DialogDisclaimer :
    BaseDialog<LayoutDialogDisclaimerBinding>(LayoutDialogDisclaimerBinding::inflate) {

    override fun LayoutDialogDisclaimerBinding.handleEvents() {
        btnGotIt.setOnSingleClickListener {
            dismiss()
        }
    }
}
