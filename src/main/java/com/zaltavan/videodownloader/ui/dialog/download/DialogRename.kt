/*
 * Edits a media title in a text field prefilled with the current title and hands the result to
 * onRename. Save refuses a blank title with a message and keeps the dialog open. Otherwise it
 * passes the text untrimmed and dismisses.
 */
package com.zaltavan.videodownloader.ui.dialog.download

import androidx.fragment.app.FragmentActivity
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.LayoutDialogRenameBinding
import com.zaltavan.videodownloader.extension.clearText
import com.zaltavan.videodownloader.extension.showKeyboard
import com.zaltavan.videodownloader.extension.showMessage
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class DialogRename(
    private val activity: FragmentActivity,
    private val title: String,
    private val onRename: (String) -> Unit
) : BaseDialog<LayoutDialogRenameBinding>(LayoutDialogRenameBinding::inflate) {

    override fun LayoutDialogRenameBinding.initViews() {
        edtTitle.setText(title)
        // Runs 200 ms after initViews to focus the field, open the keyboard and place the cursor
        // after the last character.
        edtTitle.postDelayed({
            with(edtTitle){
                requestFocus()
                context.showKeyboard(edtTitle)
                setSelection(edtTitle.text.length)
            }
        }, 200)
    }

    override fun LayoutDialogRenameBinding.handleEvents() {
        btnCancel.setOnClickListener {
            dismiss()
        }
        btnSave.setOnClickListener {
            // Whitespace-only input counts as empty. For example, "  " trims to "" and is refused.
            if (edtTitle.text.toString().trim().isEmpty()) {
                activity.showMessage(R.string.txt_please_enter_a_title_to_continue)
                return@setOnClickListener
            }
            onRename.invoke(edtTitle.text.toString())
            dismiss()
        }
        btnClear.setOnClickListener {
            edtTitle.clearText()
        }
    }
}
