/*
 * Popup menu with four actions on a media item: rename, share, info and delete. Each button runs
 * its callback and then closes the popup.
 */
package com.zaltavan.videodownloader.ui.popup

import android.content.Context
import com.zaltavan.videodownloader.databinding.LayoutPopupMediaMenuBinding
import com.zaltavan.videodownloader.ui.popup.base.BasePopupWindow

class PopupMediaMenu(
    context: Context,
    private val onRename: () -> Unit,
    private val onShare: () -> Unit,
    private val onInfo: () -> Unit,
    private val onDelete: () -> Unit,
) : BasePopupWindow<LayoutPopupMediaMenuBinding>(
    LayoutPopupMediaMenuBinding::inflate,
    context
) {
    override fun initViews(binding: LayoutPopupMediaMenuBinding) {
        // Called while the views are first set up.
        setAttachOnDialog()
    }

    override fun handleEvents(binding: LayoutPopupMediaMenuBinding) {
        binding.btnRename.setOnClickListener {
            // Each callback runs before the dismiss, so its work starts while the popup is still
            // open.
            onRename()
            dismissPopupWindow()
        }
        binding.btnShare.setOnClickListener {
            onShare()
            dismissPopupWindow()
        }
        binding.btnInfo.setOnClickListener {
            onInfo()
            dismissPopupWindow()
        }
        binding.btnDelete.setOnClickListener {
            onDelete()
            dismissPopupWindow()
        }
    }
}
