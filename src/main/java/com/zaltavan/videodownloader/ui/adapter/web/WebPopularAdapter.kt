/*
 * Binds popular websites as round logos with their site name, diffed by URL. A click first reports
 * the site through onItemClick and then logs two analytics events through AppTracking.
 */
package com.zaltavan.videodownloader.ui.adapter.web

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltavan.videodownloader.data.model.web.WebPopular
import com.zaltavan.videodownloader.databinding.LayoutItemWebPopularBinding
import com.zaltavan.videodownloader.extension.loadByGlide
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.adapter.BaseAdapter
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack
import com.zaltavan.videodownloader.util.AppTracking

class WebPopularAdapter : BaseAdapter<WebPopular, LayoutItemWebPopularBinding>(
    diffUtil = BaseItemDiffUtilCallBack({ oldItem, newItem ->
        oldItem.url == newItem.url
    })
) {
    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemWebPopularBinding {
        return LayoutItemWebPopularBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun LayoutItemWebPopularBinding.bind(item: WebPopular, position: Int) {
        // Requests the circular form of the logo from loadByGlide.
        ivLogo.loadByGlide(item.image, isCircle = true)
        tvTitle.text = item.site
        root.setOnSingleClickListener {
            onItemClick?.invoke(item, position)
            // Both events use the row's context: the first records use of the recommended browser
            // feature, the second records the clicked site name under browser_type.
            root.context.apply {
                AppTracking.setTrackingGroupEvent(this,"action_tab_browser","use_the_feature","feature_recommend_browser")
                AppTracking.setTrackingGroupEvent(this, "Click_type_URL_Browser", "browser_type",item.site)
            }
        }
    }
}
