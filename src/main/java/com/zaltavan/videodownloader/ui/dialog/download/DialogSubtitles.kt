package com.zaltavan.videodownloader.ui.dialog.download

import android.app.Activity
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.LayoutDialogSubtitlesBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class DialogSubtitles(val activity: Activity, private val onSave: (isEmbedSub: Boolean, isSaveSub: Boolean, isSaveAutoSub: Boolean, subLanguage: String) -> Unit) :
    BaseDialog<LayoutDialogSubtitlesBinding>(LayoutDialogSubtitlesBinding::inflate) {

    private var isEmbedSub: Boolean = false
    private var isSaveSub: Boolean = false
    private var isSaveAutoSub: Boolean = false
    private var subLanguage: String = ""

    /**
     * Created lazily on the first language-row tap and reused after that. Its callback only
     * changes the label; subLanguage is updated on Save.
     */
    private val dialogSubLanguage: DialogSubLanguage by lazy {
        DialogSubLanguage {
            binding?.tvSubTitle?.text = it
        }
    }

    override fun LayoutDialogSubtitlesBinding.initViews() {
        // The default label text from the string resource becomes the starting language value.
        subLanguage = root.context.getString(R.string.txt_sub_language)
        tvSubTitle.text = subLanguage
    }

    override fun LayoutDialogSubtitlesBinding.handleEvents() {

        btnCancel.setOnClickListener {
            dismiss()
        }

        btnSave.setOnClickListener {
            isEmbedSub = cbEmbedSub.isChecked
            isSaveSub = cbSaveSub.isChecked
            isSaveAutoSub = cbSaveAutoSub.isChecked
            // The language comes from the label text, so whatever DialogSubLanguage wrote there is
            // what onSave receives.
            subLanguage = tvSubTitle.text.toString()
            onSave(isEmbedSub, isSaveSub, isSaveAutoSub, subLanguage)
            dismiss()
        }

        // Tapping anywhere on the row flips its checkbox.
        llEmbedSub.setOnClickListener {
            cbEmbedSub.isChecked = !cbEmbedSub.isChecked
        }
        llSaveSub.setOnClickListener {
            cbSaveSub.isChecked = !cbSaveSub.isChecked
        }
        llSaveAutoSub.setOnClickListener {
            cbSaveAutoSub.isChecked = !cbSaveAutoSub.isChecked
        }

        llSubLanguage.setOnClickListener {
            // Passes the language currently shown so the picker can start from it.
            dialogSubLanguage.setCurrentLanguage(tvSubTitle.text.toString())
            dialogSubLanguage.show(activity, style = Style.BOTTOM)
        }

    }

    override fun LayoutDialogSubtitlesBinding.onShowListener() {
        cbEmbedSub.isChecked = isEmbedSub
        cbSaveSub.isChecked = isSaveSub
        cbSaveAutoSub.isChecked = isSaveAutoSub
        tvSubTitle.text = subLanguage
    }
}
