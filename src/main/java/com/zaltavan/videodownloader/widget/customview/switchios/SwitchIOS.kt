/*
 * Adds the iOS marks by overriding only drawDecoration; its init runs after SwitchButton's,
 * reading its own attributes from the same styleable. The left line fades in as fraction rises and
 * the right ring fades out, each drawn only when its show attribute is true.
 */
package com.zaltavan.videodownloader.widget.customview.switchios

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.zaltavan.videodownloader.R

/**
 * The iOS look of [SwitchButton]: a short line on the left of the track while on and a small
 * ring on the right while off (each only when its attribute shows it).
 */
class SwitchIOS @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SwitchButton(context, attrs, defStyleAttr) {
    private var leftLineShow = false
    private var leftLineWidth = 0f
    private var leftLineHeight = 0f
    private var leftLineMargin = 0f
    private var rightCircleShow = false
    private var rightCircleRadius = 0f
    private var rightCircleMargin = 0f
    private val leftLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stroke style makes the right mark a ring rather than a dot.
     */
    private val rightCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        // The parent has already recycled its own TypedArray, so the attributes are obtained again
        // here.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton)
        leftLineShow = attributes.getBoolean(R.styleable.SwitchButton_iosLeftLineShow, false)
        leftLineWidth = attributes.getDimension(R.styleable.SwitchButton_iosLeftLineWidth, 1.5f * density)
        leftLineHeight = attributes.getDimension(R.styleable.SwitchButton_iosLeftLineHeight, 8 * density)
        leftLineMargin = attributes.getDimension(R.styleable.SwitchButton_iosLeftLineMarginLeft, 10 * density)
        leftLinePaint.color = attributes.getColor(R.styleable.SwitchButton_iosLeftLineColor, Color.WHITE)
        rightCircleShow = attributes.getBoolean(R.styleable.SwitchButton_iosRightCircleShow, false)
        rightCircleRadius = attributes.getDimension(R.styleable.SwitchButton_iosRightCircleRadius, 4 * density)
        rightCircleMargin = attributes.getDimension(R.styleable.SwitchButton_iosRightCircleMarginRight, 10 * density)
        rightCirclePaint.strokeWidth = attributes.getDimension(R.styleable.SwitchButton_iosRightCircleWidth, 1.5f * density)
        rightCirclePaint.color = attributes.getColor(R.styleable.SwitchButton_iosRightCircleColor, Color.GRAY)
        attributes.recycle()
    }

    override fun drawDecoration(canvas: Canvas, track: RectF) {
        // Nothing is drawn at fraction 0, where the alpha below would be 0 anyway.
        if (leftLineShow && fraction > 0f) {
            // Opacity follows the thumb: fraction 0.5 gives alpha 127.
            leftLinePaint.alpha = (fraction * 255).toInt()
            val x = track.left + leftLineMargin
            // With the defaults at density 2 the line is 3px wide and 16px tall, 20px from the
            // track's left edge and centred vertically.
            canvas.drawRect(x, track.centerY() - leftLineHeight / 2, x + leftLineWidth, track.centerY() + leftLineHeight / 2, leftLinePaint)
        }
        if (rightCircleShow && fraction < 1f) {
            rightCirclePaint.alpha = ((1 - fraction) * 255).toInt()
            // The centre sits margin plus radius from the right edge, so the ring's outline lies
            // margin from it; the defaults at density 2 put the centre 28px in.
            canvas.drawCircle(track.right - rightCircleMargin - rightCircleRadius, track.centerY(), rightCircleRadius, rightCirclePaint)
        }
    }
}
