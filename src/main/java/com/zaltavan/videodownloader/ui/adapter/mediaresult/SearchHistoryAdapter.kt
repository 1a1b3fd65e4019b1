/*
 * Binds search-history entries into rows that show an icon, the query text and click handlers.
 * Entries flagged as clipboard data get the browser icon and no long-press callback. Other entries
 * get the history icon and report long presses to onItemLongClick. Taps on any entry go to
 * onItemClick.
 */
package com.zaltavan.videodownloader.ui.adapter.mediaresult

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.SearchHistory
import com.zaltavan.videodownloader.databinding.LayoutItemSearchHistoryBinding
import com.zaltavan.videodownloader.ui.adapter.BaseAdapter
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack

class SearchHistoryAdapter :
    BaseAdapter<SearchHistory, LayoutItemSearchHistoryBinding>(BaseItemDiffUtilCallBack(
        areItemsTheSame = { old, new -> old.query == new.query }
    )) {
    override fun LayoutItemSearchHistoryBinding.bind(item: SearchHistory, position: Int) {
        val isClipboardData = item.isClipboardData
        val imageRes =
            if (isClipboardData) R.drawable.ic_browser_filled else R.drawable.ic_history
        ivHistory.setImageResource(imageRes)
        txtQuery.setText(item.query)
        root.setOnClickListener {
            onItemClick?.invoke(item, position)
        }
        // Clipboard entries consume the long press without notifying the listener
        root.setOnLongClickListener {
            if (!isClipboardData)
                onItemLongClick?.invoke(item, position)
            // Returning true marks every long press as handled, so no ordinary click follows it.
            true
        }
    }

    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemSearchHistoryBinding {
        return LayoutItemSearchHistoryBinding.inflate(inflater, parent, false)
    }

}
