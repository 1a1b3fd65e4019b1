/*
 * Multi-choice checklist of SponsorBlock categories in which each tap toggles the item in
 * BaseAdapter's selection. The check box shows whatever isItemSelected returns when the row is
 * bound, and rows are matched by name when diffing.
 */
package com.zaltavan.videodownloader.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltavan.videodownloader.data.model.SponsorBlock
import com.zaltavan.videodownloader.databinding.LayoutItemSponsorBlockBinding
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack

class SponsorBlockAdapter :
    BaseAdapter<SponsorBlock, LayoutItemSponsorBlockBinding>(
        diffUtil = BaseItemDiffUtilCallBack { oldItem, newItem -> oldItem.name == newItem.name }
    ) {

    override fun LayoutItemSponsorBlockBinding.bind(item: SponsorBlock, position: Int) {
        // This state is captured once per bind, and the click handler below reuses it instead of
        // reading it again.
        val isSelectedItem = isItemSelected(item)
        rdSponsorBlock.isChecked = isSelectedItem
        tvSponsorBlock.text = item.name
        root.setOnClickListener {
            // The listener runs before the selection changes, so it observes the state from before
            // the tap.
            onItemClick?.invoke(item, position)
            // Toggle the selection state
            if (isSelectedItem) {
                removeItemSelected(item)
            } else {
                setItemSelected(item)
            }
        }
    }

    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemSponsorBlockBinding {
        return LayoutItemSponsorBlockBinding.inflate(inflater, parent, false)
    }
}
