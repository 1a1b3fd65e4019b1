/*
 * Shows one downloaded media item's thumbnail, title, author and duration above a native ad, and
 * routes the item's play, rename, share, info and delete actions. The play and menu buttons are
 * wired in handleEvents, and the menu popup calls back into the private handlers, which open child
 * dialogs or share the file. Rename and delete results go out through the constructor callbacks.
 * This dialog dismisses itself after play, a saved rename or a delete, while share and info leave
 * it open.
 */
package com.zaltavan.videodownloader.ui.dialog.download

import androidx.fragment.app.FragmentActivity
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.loadNativeSmall
import com.zaltavan.videodownloader.ads.loadNativeView
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.databinding.LayoutDialogMenuMediaBinding
import com.zaltavan.videodownloader.extension.loadByGlide
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.ui.popup.PopupMediaMenu
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.FileUtil

class DialogMenuMedia(
    val activity: FragmentActivity,
    private val itemMedia: MediaDownloadHistory,
    private val onPlayMedia: (MediaDownloadHistory) -> Unit,
    private val onRenameItem: (Long, String) -> Unit,
    private val onDeleteItem: (itemMedia: MediaDownloadHistory) -> Unit
) : BaseDialog<LayoutDialogMenuMediaBinding>(LayoutDialogMenuMediaBinding::inflate) {

    /**
     * Built on the first menu tap and then cached by lazy. If binding is null at that moment, the
     * popup stays null for this dialog's life and the menu button does nothing. The dialog!! call
     * throws if no dialog exists yet.
     */
    private val menuPopup by lazy {
        binding?.let {
            PopupMediaMenu(
                dialog!!.context,  onRename = ::onRename, onShare = ::onShare, onInfo = ::onInfo,
                onDelete = ::onDelete
            )
        }
    }

    private val dialogInfo by lazy { DialogInfo(itemMedia) }
    /**
     * Both child dialogs are created once per menu dialog, so repeated Info or Delete taps reuse
     * the same instance. DialogDelete is given deleteItem as its callback.
     */
    private val dialogDelete by lazy { DialogDelete(::deleteItem) }

    override fun LayoutDialogMenuMediaBinding.initViews() {
        ivThumbnail.loadByGlide(itemMedia.thumb, isCenterCrop = true)
        tvTitle.text = itemMedia.title
        tvAuthor.text = itemMedia.author
        tvDuration.text = itemMedia.duration

        // The flag chooses between a template layout with a shimmer placeholder and the small
        // native loader. Both use the same ad config and container.
        if (Constants.nativeDialogMenuMediaNewStyle) {
            activity.loadNativeView(
                nativeAdConfig = NativeAdsManager.dialogMenuMediaNativeConfig,
                containerView = layoutAdsMedium,
                layoutNative = R.layout.gnt_small_template_cta_top,
                layoutShimmer = R.layout.shimmer_native_100,
            )
        } else {
            activity.loadNativeSmall(
                nativeAdConfig = NativeAdsManager.dialogMenuMediaNativeConfig,
                containerView = layoutAdsMedium
            )
        }
    }

    override fun LayoutDialogMenuMediaBinding.handleEvents() {
        btnPlayMedia.setOnClickListener {
            onPlayMedia.invoke(itemMedia)
            dismiss()
        }
        btnMenu.setOnClickListener {
            menuPopup?.show(it, yOff = -30)
        }
    }

    private fun onRename() {
        DialogRename(activity, itemMedia.title, ::onRenameMedia).show(activity, style = BaseDialog.Style.BOTTOM)
    }

    private fun onRenameMedia(newTitle: String) {
        onRenameItem(itemMedia.id, newTitle)
        dismiss()
    }

    private fun onShare() {
        FileUtil.shareFileIntent(activity, itemMedia.downloadPath)
    }

    private fun onInfo() {
        dialogInfo.show(activity, style = BaseDialog.Style.BOTTOM)
    }

    private fun onDelete() {
        dialogDelete.show(activity)
    }

    private fun deleteItem() {
        onDeleteItem.invoke(itemMedia)
        dismiss()
    }

}
