/*
 * Supplies a paging list adapter in which subclasses only inflate a ViewBinding and fill it for
 * one item. onCreateViewHolder asks getLayoutBinding for a binding and wraps it in the inner
 * ViewHolder. onBindViewHolder then fetches the item and calls the subclass's VB.bind with the
 * holder's adapter position. Subclasses read the shared onItemClick callback to report taps.
 */
package com.zaltavan.videodownloader.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BasePagingAdapter<T : Any, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, BasePagingAdapter<T, VB>.BaseViewHolder>(diffCallback) {
    /**
     * Null until a listener is set, so subclasses must call it with a null-safe invoke; setting it
     * twice replaces the earlier listener.
     */
    var onItemClick: ((T, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (T, Int) -> Unit) {
        onItemClick = listener
    }

    open inner class BaseViewHolder(root: View) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = getLayoutBinding(parent, inflater, viewType)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // With placeholders enabled, Paging's getItem returns null for rows not loaded yet, so
        // such rows are left unbound and keep whatever the recycled view last showed.
        if(holder is ViewHolder && item != null) {
            holder.bind(item)
        }
    }

    inner class ViewHolder(private val binding: VB) :
        BaseViewHolder(binding.root) {
        fun bind(item: T) {
            // The position is read when the row is bound, so any click handler set in VB.bind
            // keeps that value until the row is bound again.
            binding.bind(item, bindingAdapterPosition)
        }
    }

    abstract fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): VB

    protected abstract fun VB.bind(item: T, position: Int)
}
