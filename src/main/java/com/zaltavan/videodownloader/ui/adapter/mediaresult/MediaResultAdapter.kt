/*
 * Shows search results as a mixed list of media rows and native ad rows, choosing the layout from
 * each item's SearchResult subtype. getViewTypeForItem maps each subtype to a view type,
 * inflateLayoutBinding builds the matching binding, and bind casts it back by the same subtype, so
 * these three must stay in step. Media rows send row taps to onItemClick and button taps to
 * gotoDownload with AUDIO or VIDEO. Ad rows hand their view to NativeAdsManager.
 */
package com.zaltavan.videodownloader.ui.adapter.mediaresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.databinding.LayoutItemNativeAdsBinding
import com.zaltavan.videodownloader.databinding.LayoutItemTemplateBinding
import com.zaltavan.videodownloader.extension.loadByGlide
import com.zaltavan.videodownloader.ui.adapter.BaseMultiTypeAdapter
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack
import com.zaltavan.videodownloader.ui.screen.main.viewmodels.MediaResultViewmodel
import com.zaltavan.videodownloader.util.Constants

class MediaResultAdapter(private val gotoDownload: (MediaDownloadType, MediaResult) -> Unit) :
    BaseMultiTypeAdapter<MediaResultViewmodel.SearchResult, ViewBinding>(
        BaseItemDiffUtilCallBack({ oldItem, newItem -> oldItem.itemId == newItem.itemId })
    ) {
    override fun inflateLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): ViewBinding {
        return when (viewType) {
            VIEW_TYPE_ITEM -> LayoutItemTemplateBinding.inflate(inflater, parent, false)
            VIEW_TYPE_ADS -> LayoutItemNativeAdsBinding.inflate(inflater, parent, false)
            else -> LayoutItemNativeAdsBinding.inflate(inflater, parent, false)
        }
    }

    override fun ViewBinding.bind(item: MediaResultViewmodel.SearchResult, position: Int) {
        when (item) {
            is MediaResultViewmodel.SearchResult.SearchItem -> {
                // The receiver here is the binding, so the adapter is passed in explicitly to
                // reach onItemClick and gotoDownload.
                bindItem(this, this@MediaResultAdapter, position, item)
            }

            is MediaResultViewmodel.SearchResult.AdItem -> {
                bindAd(this, item)
            }
        }
    }

    override fun getViewTypeForItem(item: MediaResultViewmodel.SearchResult): Int {
        // The when has no else branch, so it compiles only because SearchItem and AdItem together
        // cover every SearchResult.
        return when (item) {
            is MediaResultViewmodel.SearchResult.SearchItem -> VIEW_TYPE_ITEM
            is MediaResultViewmodel.SearchResult.AdItem -> VIEW_TYPE_ADS
        }
    }

    private fun bindItem(
        binding: ViewBinding,
        adapter: MediaResultAdapter,
        position: Int,
        item: MediaResultViewmodel.SearchResult.SearchItem
    ) {
        // The smart cast holds only while SearchItem maps to VIEW_TYPE_ITEM; otherwise it throws
        // ClassCastException.
        binding as LayoutItemTemplateBinding
        val mediaResult = item.mediaResult
        binding.ivThumbnail.loadByGlide(mediaResult.thumb, null, fadeInAnimation = true)
        binding.tvTitle.setText(mediaResult.title)
        binding.tvAuthor.setText(mediaResult.author)
        binding.tvDuration.setText(mediaResult.duration)

        // Both download buttons are hidden when appConfigOption is 3 and shown for any other
        // value.
        binding.btnDownloadAudio.isVisible = Constants.appConfigOption != 3
        binding.btnDownloadVideo.isVisible = Constants.appConfigOption != 3
        binding.root.setOnClickListener {
            adapter.onItemClick?.invoke(item, position)
        }

        binding.btnDownloadAudio.setOnClickListener {
            adapter.gotoDownload.invoke(MediaDownloadType.AUDIO, mediaResult)
        }

        binding.btnDownloadVideo.setOnClickListener {
            adapter.gotoDownload.invoke(MediaDownloadType.VIDEO, mediaResult)
        }
    }

    private fun bindAd(
        binding: ViewBinding,
        item: MediaResultViewmodel.SearchResult.AdItem
    ) {
        binding as LayoutItemNativeAdsBinding
        // The small call-to-action-top template is set only while nativeSearchResultNewStyle is
        // true; otherwise the template is left untouched.
        if (Constants.nativeSearchResultNewStyle) {
            binding.itemNativeAds.setTemplateType(R.layout.gnt_small_template_cta_top)
        }

        // Each bind asks NativeAdsManager to load an ad into this row under the search-result
        // config name, and the completion lambda is empty.
        NativeAdsManager.loadSingleAd(
            binding.root.context,
            binding.itemNativeAds,
            NativeAdsManager.searchResultNativeConfig.nativeName
        ) {
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_ADS = 2
    }
}
