/*
 * Binds Country entries into rows built from the second language item layout, and otherwise
 * matches LanguageAdapter except for the click order. Here selectedItem is updated first, so
 * onItemClick already sees the new selection when it runs.
 */
package com.zaltavan.videodownloader.ui.adapter.language

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltavan.videodownloader.data.model.Country
import com.zaltavan.videodownloader.data.storage.LanguageStorage
import com.zaltavan.videodownloader.databinding.LayoutItemLanguage2Binding
import com.zaltavan.videodownloader.extension.loadByGlide
import com.zaltavan.videodownloader.ui.adapter.BaseAdapter
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack

class LanguageAdapter2 : BaseAdapter<Country, LayoutItemLanguage2Binding>(
    BaseItemDiffUtilCallBack({ oldItem, newItem -> oldItem.name == newItem.name })
) {
    override fun LayoutItemLanguage2Binding.bind(item: Country, position: Int) {
        ivIcon.loadByGlide(LanguageStorage.getFlagAssetPathByLanguageCode(item.locale), null)
        tvLanguageName.setText(item.name)
        val isSelectedItem = selectedItem == item
        rdLanguage.isChecked = isSelectedItem
        root.isSelected = isSelectedItem
        root.setOnClickListener {
            // Tapping the row that was selected at bind time does nothing, so repeated taps fire
            // no callback.
            if (!isSelectedItem) {
                selectedItem = item
                onItemClick?.invoke(item, position)
            }
        }
    }

    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemLanguage2Binding {
        return LayoutItemLanguage2Binding.inflate(inflater, parent, false)
    }
}
