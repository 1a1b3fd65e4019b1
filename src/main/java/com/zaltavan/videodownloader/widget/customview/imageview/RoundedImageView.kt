/*
 * Clips whatever AppCompatImageView draws to a rounded rectangle covering the whole view, then
 * strokes a border on top. Radius, border colour and width are read once from attributes, and the
 * clip path is rebuilt on every draw from the current size.
 */
package com.zaltavan.videodownloader.widget.customview.imageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zaltavan.videodownloader.R

/**
 * An image clipped to rounded corners, with an optional border.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var cornerRadius = 0f
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()
    private val rect = RectF()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MyRoundedImageView).apply {
            cornerRadius = getDimension(R.styleable.MyRoundedImageView_m_corner_radius, 0f)
            strokePaint.color = getColor(R.styleable.MyRoundedImageView_m_stroke_color, 0)
            strokePaint.strokeWidth = getDimension(R.styleable.MyRoundedImageView_m_stroke_width, 0f)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        // The clip is saved and restored around the image only, so the border drawn afterwards is
        // not cut by it.
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
        if (strokePaint.strokeWidth > 0) {
            val inset = strokePaint.strokeWidth / 2
            // Insetting by half the stroke width keeps the centred border inside the view; a 4px
            // border moves the rectangle 2px in on each side.
            rect.inset(inset, inset)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        }
    }
}
