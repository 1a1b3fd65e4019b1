package com.zaltavan.videodownloader.ui.dialog.internet

import com.zaltavan.videodownloader.databinding.LayoutDialogCheckInternetBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

/**
 * Dialog indicating no internet connection
 *
 * @property onCheckInternet Called when the user taps "try again"
 * @property onDismiss Called when the dialog is dismissed (default does nothing)
 */
class DialogCheckInternet(
    private val onCheckInternet: () -> Unit,
    private val onDismiss: () -> Unit = {}
) :
    BaseDialog<LayoutDialogCheckInternetBinding>(LayoutDialogCheckInternetBinding::inflate) {

    // Runs on every dismissal, including the one after "try again".
    override fun LayoutDialogCheckInternetBinding.onDismissListener() {
        onDismiss()
    }

    override fun LayoutDialogCheckInternetBinding.handleEvents() {
        btnTryAgain.setOnClickListener {
            // Runs before dismiss(), so onCheckInternet fires before onDismiss.
            onCheckInternet()
            dismiss()
        }
    }
}
