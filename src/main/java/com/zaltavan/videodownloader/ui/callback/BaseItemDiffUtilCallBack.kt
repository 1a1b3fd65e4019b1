package com.zaltavan.videodownloader.ui.callback

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when areItemsTheSame says so; their contents are the same when equal.
 */
class BaseItemDiffUtilCallBack<T : Any>(areItemsTheSame: (T, T) -> Boolean) : DiffUtil.ItemCallback<T>() {
    private val sameItem = areItemsTheSame

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = sameItem(oldItem, newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
