/*
 * Binds open browser tabs as grid cards with favicon, title, page capture and delete button. The
 * home tab, recognised by equality with WebTab.TAB_HOME, gets a fixed title, icon and thumbnail
 * and no delete button. Other tabs use their own favicon, title or URL, and a capture bitmap
 * looked up by tab id. Card clicks go to onItemClick, delete clicks to the onDelete constructor
 * callback.
 */
package com.zaltavan.videodownloader.ui.adapter.web

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.databinding.LayoutItemWebTabGridBinding
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.extension.loadByGlide
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.adapter.BaseAdapter
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack
import com.zaltavan.videodownloader.util.WebsiteUtils

class WebTabGridAdapter(
    private val onDelete: (WebTab) -> Unit,
) : BaseAdapter<WebTab, LayoutItemWebTabGridBinding>(
    diffUtil = BaseItemDiffUtilCallBack({ oldItem, newItem ->
        oldItem.id == newItem.id
    })
) {
    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemWebTabGridBinding {
        return LayoutItemWebTabGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun LayoutItemWebTabGridBinding.bind(item: WebTab, position: Int) {
        val isHomeTab = item == WebTab.TAB_HOME
        // A non-home tab falls back from title to url; if both are null the !! throws.
        val title = (if (isHomeTab) root.context.getString(R.string.txt_home) else item.title ?: item.url)!!
        // A drawable id wins over the favicon URL; only when it is null is the URL loaded, with a
        // placeholder.
        val iconResId: Int? = if(isHomeTab) R.drawable.ic_bn_home else item.faviconResource
        if(iconResId!=null){
            ivFavicon.setImageResource(iconResId)
        }else {
            ivFavicon.loadByGlide(item.faviconUrl, R.drawable.icon_web_placeholder)
        }
        tvTitle.text = title
        btnDelete.visibility = if (isHomeTab) View.GONE else View.VISIBLE

        val data = if (isHomeTab) R.drawable.thumbnail_tab_home else WebsiteUtils.getWebTabCaptureBitmapById(
            root.context,
            item.id
        )
        // The first callback shows the loading overlay and the second hides it while the capture
        // loads.
        ivCaptureTab.loadByGlide(
            data,
            null,
            {
                iLoading.root.beVisible()
            }, {
                iLoading.root.beGone()
            }
        )
        root.setOnSingleClickListener {
            onItemClick?.invoke(item, position)
        }
        btnDelete.setOnSingleClickListener {
            onDelete(item)
        }
    }
}
