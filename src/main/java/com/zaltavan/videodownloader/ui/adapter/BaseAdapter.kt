/*
 * Generic ListAdapter that leaves subclasses only two tasks: inflating a ViewBinding and binding
 * an item into it through an extension function. List edits submit a new list built from
 * currentList, and DiffUtil works out the row updates. Two separate selection states are kept: a
 * multi-select set used with isSelectMode, and a single selectedItem. Both refresh only the
 * affected rows, which they find by looking up the item with indexOf in currentList.
 */
package com.zaltavan.videodownloader.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T : Any, VB : ViewBinding>(
    diffUtil: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BaseAdapter<T, VB>.BaseViewHolder>(diffUtil) {
    var onItemClick: ((T, Int) -> Unit)? = null
    var onItemLongClick: ((T, Int) -> Unit)? = null


    /**
     * Members are matched by equals and hashCode, so equal items share one selection entry.
     */
    private val selectedItemSet = mutableSetOf<T>()


    open inner class BaseViewHolder(root: View) : RecyclerView.ViewHolder(root)

    inner class ViewHolder(private val binding: VB) : BaseViewHolder(binding.root) {
        fun bind(item: T) {
            // with(this@BaseAdapter) brings the adapter's protected VB.bind extension into scope;
            // the position passed is the holder's adapter position at bind time.
            with(this@BaseAdapter) { binding.bind(item, bindingAdapterPosition) }
        }
    }

    abstract fun getLayoutBinding(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): VB

    protected abstract fun VB.bind(item: T, position: Int)

    /**
     * Returns the backing set typed as read-only, so a caller holding it sees later selection
     * changes.
     */
    val selectedItems: Set<T> get() = selectedItemSet

    var isSelectMode: Boolean = false
        set(value) {
            field = value
            // Leaving select mode queues a refresh for each selected item still in the list before
            // clearing the set; the rows rebind on a later layout pass and so draw as unselected.
            if (!value) {
                selectedItemSet.forEach { item ->
                    currentList.indexOf(item).takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { notifyItemChanged(it) }
                }

                selectedItemSet.clear()
            }
        }

    fun setItemSelected(item: T) {
        // add returns false for an item already selected, which skips a redundant refresh.
        if (selectedItemSet.add(item)) {
            updateItem(item)
        }
    }

    fun setItemsSelected(items: Set<T>) {
        selectedItemSet.clear()
        selectedItemSet.addAll(items)
        // Replacing the whole set refreshes every row, because old and new selections can be
        // anywhere in the list.
        notifyAllData()
    }


    fun removeItemSelected(item: T) {
        if (selectedItemSet.remove(item)) {
            updateItem(item)
        }
    }

    fun selectedItems(): Set<T> {
        return selectedItemSet
    }

    fun isItemSelected(item: T): Boolean {
        return selectedItemSet.contains(item)
    }

    fun addItem(item: T) {
        submitList(currentList + item)
    }

    fun addItemAt(item: T, index: Int) {
        val newList = currentList.toMutableList().apply {
            // The index is clamped to 0..size, so index 10 on a 3-item list appends at position 3
            // and -1 inserts at the front.
            add(index.coerceIn(0, size), item)
        }
        submitList(newList)
    }

    fun addAllItems(items: List<T>) {
        submitList(currentList + items)
    }

    fun updateItem(item: T) {
        val position = currentList.indexOf(item)
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position)
        }
    }

    fun removeItem(item: T) {
        // Removes only the first element equal to item.
        submitList(currentList - item)
    }

    fun clearItems() {
        submitList(null)
    }


    var selectedItem: T? = null
        set(value) {
            // Both the previous and the new item are refreshed so that the old row draws as
            // deselected; assigning null only refreshes the old row.
            val oldItem = field
            field = value
            oldItem?.let { updateItem(it) }
            value?.let { newItem ->
                updateItem(newItem)
            }
        }

    fun notifyAllData() {
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (T, Int) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemLongClickListener(listener: (T, Int) -> Unit) {
        onItemLongClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = getLayoutBinding(parent, inflater, viewType)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // onCreateViewHolder always returns a ViewHolder, so this check passes for every holder
        // this adapter creates.
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }
}
