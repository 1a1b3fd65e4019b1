/*
 * Lets the user pick SponsorBlock categories from a list and returns their values. initViews fills
 * the list from DataUtil and resets the remembered set to empty. Save copies the adapter's
 * selection into that set and passes the selected values to onSave as an ArrayList. onShowListener
 * applies the remembered set back to the adapter. The remembered set exists only on this dialog
 * instance.
 */
package com.zaltavan.videodownloader.ui.dialog.download

import com.zaltavan.videodownloader.data.model.SponsorBlock
import com.zaltavan.videodownloader.databinding.LayoutDialogSponsorBlockBinding
import com.zaltavan.videodownloader.ui.adapter.SponsorBlockAdapter
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.util.DataUtil

class DialogSponsor(private val onSave: (ArrayList<String>) -> Unit) :
    BaseDialog<LayoutDialogSponsorBlockBinding>(LayoutDialogSponsorBlockBinding::inflate) {
    /**
     * While this is null, onShowListener restores nothing; each initViews run replaces it with an
     * empty set.
     */
    private var sponsorBlock: MutableSet<SponsorBlock>? = null
    private val sponsorBlockAdapter: SponsorBlockAdapter by lazy { SponsorBlockAdapter() }

    override fun LayoutDialogSponsorBlockBinding.initViews() {
        val sponsorBlockList = DataUtil.getSponsorBlockList(root.context)
        sponsorBlock = mutableSetOf()
        srvBitrate.initAdapter(sponsorBlockAdapter)
        srvBitrate.updateItems(sponsorBlockList)
    }

    override fun LayoutDialogSponsorBlockBinding.handleEvents() {
        btnCancel.setOnClickListener { dismiss() }
        btnSave.setOnClickListener {
            sponsorBlock?.clear()
            sponsorBlock?.addAll(sponsorBlockAdapter.selectedItems)
            val selected = sponsorBlockAdapter.selectedItems.map { it.value }
            onSave.invoke(ArrayList(selected))
            dismiss()
        }
    }

    override fun LayoutDialogSponsorBlockBinding.onShowListener() {
        sponsorBlock?.let { sb -> sponsorBlockAdapter.setItemsSelected(sb) }
    }
}
