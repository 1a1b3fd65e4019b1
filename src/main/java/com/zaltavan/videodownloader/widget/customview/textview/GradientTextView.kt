/*
 * Paints the text with a linear gradient shader set on the text paint whenever the view's size
 * changes, so the gradient spans the current width or height. The colours and orientation are
 * fixed when the view is inflated.
 */
package com.zaltavan.videodownloader.widget.customview.textview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltavan.videodownloader.R

/**
 * Text painted with a gradient from the start colour to the end colour, across or down the view.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val startColor: Int
    private val endColor: Int
    private val isVertical: Boolean

    init {
        context.obtainStyledAttributes(attrs, R.styleable.GradientTextView).apply {
            // currentTextColor is already set by the superclass constructor, so the start defaults
            // to the XML or theme text colour, and the end defaults to the start, giving plain
            // text.
            startColor = getColor(R.styleable.GradientTextView_gtvTextStartColor, currentTextColor)
            endColor = getColor(R.styleable.GradientTextView_gtvTextEndColor, startColor)
            isVertical = getInt(R.styleable.GradientTextView_gtvTextColorOrientation, 0) == 1
            recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from (0, 0) to (w, 0), or to (0, h) when vertical; at w = 300, x = 150
        // gets the midway colour, and CLAMP holds the end colours beyond.
        paint.shader = LinearGradient(
            0f, 0f, if (isVertical) 0f else w.toFloat(), if (isVertical) h.toFloat() else 0f,
            startColor, endColor, Shader.TileMode.CLAMP
        )
    }
}
