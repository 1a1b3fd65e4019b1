/*
 * Builds plain Dialogs around a given content view and shows bottom sheets under their own tag.
 * onCreateBottomDialog is a preset of onCreateDialog: not full screen, no side margin, anchored to
 * the bottom. Dialogs that are not full screen span the width, wrap their height, and use the
 * DialogAnim window animation and the requested gravity. Every dialog gets a transparent window
 * background, so the content view draws its own shape.
 */
package com.zaltavan.videodownloader.extension

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zaltavan.videodownloader.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun Context.onCreateBottomDialog(contentView: View, isCanceledOnTouchOutside: Boolean = true): Dialog =
    onCreateDialog(
        contentView, isCanceledOnTouchOutside, isFullScreen = false,
        isSetHorizontalMargin = false, Gravity.BOTTOM
    )

fun Context.onCreateDialog(
    contentView: View, isCanceledOnTouchOutside: Boolean, isFullScreen: Boolean,
    isSetHorizontalMargin: Boolean, gravity: Int = Gravity.CENTER,
): Dialog {
    val dialog = Dialog(this)
    dialog.setContentView(contentView)
    dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    // The same flag also controls cancelling with back, so a dialog that ignores outside taps also
    // ignores the back button.
    dialog.setCancelable(isCanceledOnTouchOutside)

    dialog.window?.apply {
        if (isFullScreen) {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            if (isSetHorizontalMargin) {
                val margin = resources.getDimension(R.dimen.dialog_margin).toInt()
                contentView.setMarginLayoutParam(0, 0, margin, margin)
            }
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Full-screen dialogs skip this branch, so they get no window animation, no gravity
            // and no margin.
            attributes.windowAnimations = R.style.DialogAnim
            setGravity(gravity)
        }
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    return dialog
}

fun BottomSheetDialogFragment.showBottomSheetDialog(fragmentManager: FragmentManager) {
    // Uses the fragment's own tag, which is null unless one was set earlier.
    show(fragmentManager, tag)
}
