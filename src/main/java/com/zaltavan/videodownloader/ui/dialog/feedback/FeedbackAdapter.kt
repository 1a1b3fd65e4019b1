/*
 * Binds FeedbackContent items as checkbox rows and lets the base adapter track which items are
 * selected. Rows whose event values are equal are treated as the same item when diffing.
 */
package com.zaltavan.videodownloader.ui.dialog.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltavan.videodownloader.data.model.feedback.FeedbackContent
import com.zaltavan.videodownloader.databinding.LayoutItemFeedbackBinding
import com.zaltavan.videodownloader.ui.adapter.BaseAdapter
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack

class FeedbackAdapter :
    BaseAdapter<FeedbackContent, LayoutItemFeedbackBinding>(BaseItemDiffUtilCallBack { old, new ->
        old.event == new.event
    }){
    override fun LayoutItemFeedbackBinding.bind(
        item: FeedbackContent,
        position: Int
    ) {
        // This selection state, read at bind time, decides whether a tap removes or adds the item.
        val isSelect = isItemSelected(item)

        // content is a string resource id resolved through the row's context.
        cbContent.text = root.context.getString(item.content)
        cbContent.isChecked = isSelect

        root.setOnClickListener {
            if(isSelect){
                removeItemSelected(item)
            }else{
                setItemSelected(item)
            }
            // Runs after the selection change, with the position the row was bound at.
            onItemClick?.invoke(item,position)
        }

    }

    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemFeedbackBinding {
        // attachToParent is false because RecyclerView attaches the view itself.
        return LayoutItemFeedbackBinding.inflate(inflater,parent,false)
    }
}
