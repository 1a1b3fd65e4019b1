/*
 * Single-choice list of containers that ticks row 0 by default until the first tap, and after that
 * ticks whichever item equals selectedItem. Rows are matched by name when diffing.
 */
package com.zaltavan.videodownloader.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltavan.videodownloader.data.model.Container
import com.zaltavan.videodownloader.databinding.LayoutItemContainerBinding
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack

class SelectContainerAdapter :
    BaseAdapter<Container, LayoutItemContainerBinding>(
        diffUtil = BaseItemDiffUtilCallBack { oldItem, newItem -> oldItem.name == newItem.name }
    ) {

    // The first item counts as selected until the user picks one
    private var firstItemSelected = true

    override fun LayoutItemContainerBinding.bind(item: Container, position: Int) {
        val isSelectedItem = selectedItem == item
        ivSelected.visibility =
            if (isSelectedItem || (firstItemSelected && position == 0)) View.VISIBLE else View.GONE
        tvContainer.text = item.name

        root.setOnClickListener {
            // Only the first tap clears the default and rebinds row 0, so its tick disappears
            // unless row 0 is the row that was tapped.
            if (firstItemSelected) {
                firstItemSelected = false
                notifyItemChanged(0)
            }
            onItemClick?.invoke(item, position)
            // selectedItem is assigned after the listener runs, so the listener still sees the
            // previous selection.
            selectedItem = item
        }

    }

    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemContainerBinding {
        return LayoutItemContainerBinding.inflate(inflater, parent, false)
    }
}
