// Stand-in for the SmartRecyclerView library (not served): a FrameLayout holding a vertical RecyclerView, a
// loading spinner and, as its empty view, the children the layout puts inside it (a btnEmpty among them calls
// onStartClicked).
package com.tntech.smartrecycleview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zaltavan.videodownloader.R

class SmartRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    private val loadingView = ProgressBar(context).apply { id = R.id.loadingContainer; visibility = GONE }
    private var onStartClicked: (() -> Unit)? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private val emptyViews get() = (0 until childCount).map { getChildAt(it) }.filter { it !== recyclerView && it !== loadingView }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showEmpty(false)
        findViewById<View>(R.id.btnEmpty)?.setOnClickListener { onStartClicked?.invoke() }
    }

    fun initAdapter(adapter: RecyclerView.Adapter<*>, onStartClicked: (() -> Unit)? = null) {
        recyclerView.adapter = adapter
        this.onStartClicked = onStartClicked
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> updateItems(items: List<T>) {
        (recyclerView.adapter as ListAdapter<T, *>).submitList(items)
        showEmpty(items.isEmpty())
    }

    fun showLoading(show: Boolean) {
        loadingView.visibility = if (show) VISIBLE else GONE
        if (show) emptyViews.forEach { it.visibility = GONE }
    }

    fun showEmpty(show: Boolean) {
        loadingView.visibility = GONE
        emptyViews.forEach { it.visibility = if (show) VISIBLE else GONE }
    }
}

/** Calls [onChange] with true when the list starts moving and false when it comes to rest. */
fun SmartRecyclerView.onScrollStateChange(onChange: (Boolean) -> Unit) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            onChange(newState != RecyclerView.SCROLL_STATE_IDLE)
        }
    })
}
