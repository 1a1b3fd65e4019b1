/*
 * A dialog that lets the user choose to start a live stream from its beginning and, optionally, to
 * wait a number of minutes for the video. The private fields hold the last saved choices:
 * onShowListener copies them into the views, and Save reads the views back into them before
 * reporting through onSave. updateViewSetTime enables or dims the minutes field to match the wait
 * checkbox.
 */
package com.zaltavan.videodownloader.ui.dialog.download

import com.zaltavan.videodownloader.databinding.LayoutDialogLiveStreamBinding
import com.zaltavan.videodownloader.extension.hideKeyboard
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class DialogLiveStream(private val onSave: ((isLiveStart:Boolean, time:Int) -> Unit)) : BaseDialog<LayoutDialogLiveStreamBinding>(
    LayoutDialogLiveStreamBinding::inflate){

    /**
     * These survive dismissal, so reopening the same instance restores the last saved state;
     * waitMinutes starts at 1.
     */
    private var isLiveStart = false
    private var isWaitVideo = false
    private var waitMinutes = 1

    override fun LayoutDialogLiveStreamBinding.handleEvents() {
        btnCancel.setOnClickListener {
            dismiss()
        }
        btnSave.setOnClickListener {
            isLiveStart = cbLiveStart.isChecked
            isWaitVideo = cbWaitVideo.isChecked

            if (isWaitVideo){
                // A blank, non-numeric or zero entry switches waiting off: "abc" or "0" gives
                // onSave(isLiveStart, 0), while "5" stores 5.
                if (edtTime.text.toString().toIntOrNull() ?: 0 == 0){
                    isWaitVideo = false
                }else{
                    waitMinutes = edtTime.text.toString().toInt()
                }
            }
            // The time sent is 0 whenever waiting is off, even if an older waitMinutes is kept.
            onSave(isLiveStart, if (isWaitVideo) waitMinutes else 0)
            dismiss()
        }
        llLiveStart.setOnClickListener {
            cbLiveStart.isChecked = !cbLiveStart.isChecked
        }
        llWaitVideo.setOnClickListener {
            cbWaitVideo.isChecked = !cbWaitVideo.isChecked
            updateViewSetTime()
        }
    }

    override fun LayoutDialogLiveStreamBinding.onShowListener() {
        cbLiveStart.isChecked = isLiveStart
        cbWaitVideo.isChecked = isWaitVideo
        edtTime.setText("$waitMinutes")
        updateViewSetTime()
    }

    private fun updateViewSetTime() {
        // If binding is null, nothing is changed.
        binding?.let {
            // Unchecked dims the time row to 0.4 alpha, blocks focus on the field and hides the
            // keyboard.
            it.llSetTime.alpha = if (it.cbWaitVideo.isChecked) 1f else 0.4f
            it.edtTime.isFocusable = it.cbWaitVideo.isChecked
            it.edtTime.isFocusableInTouchMode = it.cbWaitVideo.isChecked
            if (!it.cbWaitVideo.isChecked){
                it.root.context.hideKeyboard(it.root)
            }
        }
    }
}
