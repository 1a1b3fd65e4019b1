/*
 * Draws the text twice in onDraw: first with the paint in stroke mode in the outline colour, then
 * with fill style and the original colours restored, on top. Because setTextColor requests a
 * redraw, invalidate is ignored while the flag is set, which prevents a draw from scheduling the
 * next one.
 */
package com.zaltavan.videodownloader.widget.customview.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltavan.videodownloader.R

/**
 * Text with an outline of the given colour and width drawn under its fill.
 */
class OutlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val outlineColor: Int
    private val outlineWidth: Float
    private var isDrawingOutline = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView).apply {
            outlineColor = getColor(R.styleable.OutlineTextView_outlineColor, 0)
            outlineWidth = getDimension(R.styleable.OutlineTextView_outlineWidth, 0f)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A zero width skips the outline pass, leaving a plain text draw.
        if (outlineWidth > 0) {
            // Swapping the colour for the outline pass must not schedule another draw.
            isDrawingOutline = true
            // The whole colour state list is saved, not just the current colour, so pressed and
            // disabled colours survive the swap.
            val fillColors = textColors
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = outlineWidth
            setTextColor(outlineColor)
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            setTextColor(fillColors)
            isDrawingOutline = false
        }
        super.onDraw(canvas)
    }

    override fun invalidate() {
        // Calls made while the flag is set are dropped, not deferred.
        if (!isDrawingOutline) super.invalidate()
    }
}
