/*
 * Extends BaseAdapter for lists with several kinds of rows. RecyclerView reads each row's type
 * from getViewTypeForItem on its item, then passes that type to onCreateViewHolder, which reaches
 * inflateLayoutBinding through getLayoutBinding. Every type shares the one binding class VB, and
 * the companion constants give subclasses common type codes.
 */
package com.zaltavan.videodownloader.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

abstract class BaseMultiTypeAdapter<T : Any, VB : ViewBinding>(
    diffCallback: DiffUtil.ItemCallback<T>
) : BaseAdapter<T, VB>(diffCallback) {
    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_ADD = 1
        const val VIEW_TYPE_ADS = 2
        const val VIEW_TYPE_LOADING = 3
    }

    override fun getItemViewType(position: Int): Int {
        return getViewTypeForItem(getItem(position))
    }

    protected abstract fun getViewTypeForItem(item: T): Int

    override fun getLayoutBinding(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): VB {
        return inflateLayoutBinding(parent, inflater, viewType)
    }

    protected abstract fun inflateLayoutBinding(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): VB
}
