/*
 * Multi-choice list of subtitle languages that reuses the SponsorBlock row layout. Unlike
 * SponsorBlockAdapter, it does not change the selection on tap; it hands the current state to the
 * listener. Languages are matched by name when diffing.
 */
package com.zaltavan.videodownloader.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltavan.videodownloader.data.model.SubtitlesLanguage
import com.zaltavan.videodownloader.databinding.LayoutItemSponsorBlockBinding
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack
import com.anggrayudi.storage.extension.toInt

class SubLanguageAdapter :
    BaseAdapter<SubtitlesLanguage, LayoutItemSponsorBlockBinding>(
        diffUtil = BaseItemDiffUtilCallBack { oldItem, newItem -> oldItem.name == newItem.name }
    ) {
    override fun LayoutItemSponsorBlockBinding.bind(
        item: SubtitlesLanguage,
        position: Int
    ) {
        // The check box reflects isItemSelected only when the row is bound, so it changes only
        // after a rebind.
        val isSelectedItem = isItemSelected(item)
        rdSponsorBlock.isChecked = isSelectedItem
        tvSponsorBlock.text = item.name
        // The second argument carries the current selection state (1 or 0), not the position
        root.setOnClickListener {
            // The value is the state captured when the row was bound: a checked row sends 1 and an
            // unchecked row sends 0.
            onItemClick?.invoke(item, isSelectedItem.toInt())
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
