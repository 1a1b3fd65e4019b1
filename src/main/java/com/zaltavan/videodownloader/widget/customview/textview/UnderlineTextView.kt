/*
 * Adds the underline flag to the text paint once, at construction.
 */
package com.zaltavan.videodownloader.widget.customview.textview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text drawn underlined, as for a link.
 */
class UnderlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // OR-ing keeps any flags already on the paint, such as anti-aliasing.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
