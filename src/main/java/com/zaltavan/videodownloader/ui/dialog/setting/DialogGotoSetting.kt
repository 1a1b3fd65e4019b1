/*
 * Asks the user to open the app settings for a permission and reports the result through one of
 * two callbacks. The OK button sets a flag before it dismisses the dialog. The shared dismiss
 * handler then uses that flag to tell an accepted dismissal apart from every other one, and treats
 * the others as a denial.
 */
package com.zaltavan.videodownloader.ui.dialog.setting

import androidx.fragment.app.FragmentActivity
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.LayoutDialogGotoSettingBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.util.permission.Permission

class DialogGotoSetting(
    private val activity: FragmentActivity,
    private val onAllowGoToSetting: () -> Unit,
    private val onDenyGoToSetting: (() -> Unit)? = null
): BaseDialog<LayoutDialogGotoSettingBinding>(LayoutDialogGotoSettingBinding::inflate) {
    /**
     * This is set only by OK and cleared on the next dismissal, so the dialog starts fresh if it
     * is shown again.
     */
    private var isAllowGoToSetting = false

    override fun LayoutDialogGotoSettingBinding.onDismissListener() {
        if (!isAllowGoToSetting) {
            onDenyGoToSetting?.invoke()
            return
        }
        isAllowGoToSetting = false
    }

    /**
     * This does nothing while binding is null. The message embeds the string resource named by the
     * permission's requestPermission.
     */
    fun setPermission(permission: Permission) {
        binding?.apply {
            tvContent?.text = activity.getString(
                R.string.text_content_permission_go_to_setting,
                activity.getString(permission.requestPermission)
            )
        }
    }

    override fun LayoutDialogGotoSettingBinding.handleEvents() {
        apply {
            btnCancel.setOnClickListener { dismiss() }
            btnOk.setOnClickListener {
                isAllowGoToSetting = true
                dismiss()
                onAllowGoToSetting()
            }
        }
    }
}
