/*
 * Binds Country entries into language rows that show a flag, a name and a radio button, and tracks
 * one selected entry through the base adapter's selectedItem. A tap on an unselected row calls
 * onItemClick before storing the entry as selectedItem, so the listener still sees the previous
 * selection.
 */
package com.zaltavan.videodownloader.ui.adapter.language

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltavan.videodownloader.data.model.Country
import com.zaltavan.videodownloader.data.storage.LanguageStorage
import com.zaltavan.videodownloader.databinding.LayoutItemLanguageBinding
import com.zaltavan.videodownloader.extension.loadByGlide
import com.zaltavan.videodownloader.ui.adapter.BaseAdapter
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack

class LanguageAdapter : BaseAdapter<Country, LayoutItemLanguageBinding>(
    BaseItemDiffUtilCallBack({ oldItem, newItem -> oldItem.name == newItem.name })
) {
    override fun LayoutItemLanguageBinding.bind(item: Country, position: Int) {
        ivIcon.loadByGlide(LanguageStorage.getFlagAssetPathByLanguageCode(item.locale), null)
        tvLanguageName.setText(item.name)
        // This is computed once per bind, and the click listener below reads this captured value
        // rather than the current selectedItem.
        val isSelectedItem = selectedItem == item
        rdLanguage.isChecked = isSelectedItem
        root.isSelected = isSelectedItem
        root.setOnClickListener {
            if (!isSelectedItem) {
                onItemClick?.invoke(item, position)
                selectedItem = item
            }
        }
    }

    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemLanguageBinding {
        return LayoutItemLanguageBinding.inflate(inflater, parent, false)
    }
}
