/*
 * Binds open browser tabs as list rows with favicon, title and URL, diffed by tab id. Row clicks
 * go to onItemClick, while the delete button calls the onDelete callback passed to the
 * constructor.
 */
package com.zaltavan.videodownloader.ui.adapter.web

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.databinding.LayoutItemWebTabListBinding
import com.zaltavan.videodownloader.extension.loadByGlide
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.adapter.BaseAdapter
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack

class WebTabListAdapter(
    private val onDelete: (WebTab) -> Unit
) :BaseAdapter<WebTab, LayoutItemWebTabListBinding>(
    diffUtil = BaseItemDiffUtilCallBack({ oldItem, newItem ->
        oldItem.id == newItem.id
    })
){
    override fun getLayoutBinding(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): LayoutItemWebTabListBinding {
       return LayoutItemWebTabListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun LayoutItemWebTabListBinding.bind(item: WebTab, position: Int) {
        // Copying to a local lets the null check smart-cast it; a drawable id is used directly,
        // otherwise the favicon URL loads with a placeholder.
        val faviconResource = item.faviconResource
        if (faviconResource!=null) {
            ivLogo.setImageResource(faviconResource)
        }else {
            ivLogo.loadByGlide(item.faviconUrl, R.drawable.icon_web_placeholder)
        }
        // A tab without a title shows its URL in both lines.
        tvTitle.text = item.title ?: item.url
        tvUrl.text = item.url
        root.setOnSingleClickListener {
            onItemClick?.invoke(item, position)
        }
        btnDelete.setOnSingleClickListener {
            onDelete(item)
        }
    }
}
