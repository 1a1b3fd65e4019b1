/*
 * A timeline view for picking a cut range in milliseconds. Values map linearly onto x between
 * barLeft and barRight. The bar is inset by one handle width on each side, so the handles that sit
 * outside the range stay on screen. The setters clamp their input and then redraw. onDraw paints
 * the repeated frame, dims the parts outside the range, and draws the handles, the playback marker
 * and a time bubble while a handle is dragged. A drag starts on ACTION_DOWN near a handle and
 * moves through setSelectedRange. It reports onRangeStartTouch, then onRangeChanging for each
 * move, then onRangeChanged and onRangeEndTouch.
 */
package com.zaltavan.videodownloader.widget.customview.cut

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.extension.toStringDuration

/**
 * A strip of video frames with two handles that pick a start and an end inside the duration (in
 * ms), plus a marker for the playback position. The handles keep at least the minimum cut length
 * apart and stay inside 0..[maxProgress].
 */
class VideoCutBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Each call made by this class passes true for isInteract.
     */
    interface OnCutRangeChangeListener {
        fun onRangeChanging(minValue: Long, maxValue: Long, isInteract: Boolean)
        fun onRangeStartTouch()
        fun onRangeEndTouch()
        fun onRangeChanged(minValue: Long, maxValue: Long, isInteract: Boolean)
    }

    /**
     * Used for the dp defaults below, so at density 2 the 48 dp bar height becomes 96 px.
     */
    private val density = resources.displayMetrics.density
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val overlayPaint = Paint()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val tempPaint = Paint().apply { color = Color.DKGRAY }
    private val indicatorCorners: Float
    private val indicatorPaddingBottom: Float
    private val indicatorSize: Float
    private val indicatorTextPaddingBottom: Float
    private val numberPreview: Int
    private val progressCorners: Float
    private val progressHeight: Float
    private val progressWidth: Float
    private val showTempImage: Boolean
    private val showThumbCut: Boolean
    private val showThumbProgress: Boolean
    private val minCut: Long
    private val thumbLeft: Drawable?
    private val thumbRight: Drawable?
    private val touchExtra: Float
    private val thumbWidth: Float
    private val barHeight: Float

    var maxProgress = 0L
        private set
    private var minValue = 0L
    private var maxValue = 0L
    private var progress = 0L
    private var bitmap: Bitmap? = null
    private var listener: OnCutRangeChangeListener? = null
    /**
     * NONE, LEFT or RIGHT. It decides which handle moves and whether the time bubble is drawn.
     */
    private var dragging = NONE
    /**
     * Reused by onDraw so that no objects are allocated while drawing.
     */
    private val rect = RectF()
    private val src = Rect()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.VideoCutBar).apply {
            indicatorPaint.color = getColor(R.styleable.VideoCutBar_vcb_indicator_color, Color.WHITE)
            indicatorCorners = getDimension(R.styleable.VideoCutBar_vcb_indicator_corners, 4 * density)
            indicatorPaddingBottom = getDimension(R.styleable.VideoCutBar_vcb_indicator_padding_bottom, 4 * density)
            indicatorSize = getDimension(R.styleable.VideoCutBar_vcb_indicator_size, 20 * density)
            indicatorTextPaint.color = getColor(R.styleable.VideoCutBar_vcb_indicator_text_color, Color.BLACK)
            indicatorTextPaddingBottom = getDimension(R.styleable.VideoCutBar_vcb_indicator_text_padding_bottom, 6 * density)
            indicatorTextPaint.textSize = getDimension(R.styleable.VideoCutBar_vcb_indicator_text_size, 11 * density)
            // At least 1, so the frame width below never divides by zero.
            numberPreview = getInt(R.styleable.VideoCutBar_vcb_number_image_preview, 8).coerceAtLeast(1)
            progressPaint.color = getColor(R.styleable.VideoCutBar_vcb_progress_thumb_color, Color.WHITE)
            progressCorners = getDimension(R.styleable.VideoCutBar_vcb_progress_thumb_corners, density)
            // A value of 0 makes the playback marker as tall as the bar.
            progressHeight = getDimension(R.styleable.VideoCutBar_vcb_progress_thumb_height, 0f)
            progressWidth = getDimension(R.styleable.VideoCutBar_vcb_progress_thumb_width, 2 * density)
            showTempImage = getBoolean(R.styleable.VideoCutBar_vcb_show_temp_image, true)
            showThumbCut = getBoolean(R.styleable.VideoCutBar_vcb_show_thumb_cut, true)
            showThumbProgress = getBoolean(R.styleable.VideoCutBar_vcb_show_thumb_progress, true)
            // The smallest selectable range, in milliseconds.
            minCut = getInt(R.styleable.VideoCutBar_vcb_thumb_cut_min_progress, 2000).toLong()
            thumbLeft = getDrawable(R.styleable.VideoCutBar_vcb_thumb_left)
            thumbRight = getDrawable(R.styleable.VideoCutBar_vcb_thumb_right)
            overlayPaint.color = getColor(R.styleable.VideoCutBar_vcb_thumb_overlay_tail_color, 0x99000000.toInt())
            touchExtra = getDimension(R.styleable.VideoCutBar_vcb_thumb_touch_extra_area, 12 * density)
            thumbWidth = getDimension(R.styleable.VideoCutBar_vcb_thumb_width, 12 * density)
            borderPaint.strokeWidth = getDimension(R.styleable.VideoCutBar_vcb_video_bar_border, 2 * density)
            borderPaint.color = getColor(R.styleable.VideoCutBar_vcb_video_bar_border_color, Color.WHITE)
            barHeight = getDimension(R.styleable.VideoCutBar_vcb_video_bar_height, 48 * density)
            // The TypedArray is returned for reuse once every attribute has been read.
            recycle()
        }
    }

    fun setRangeChangeListener(listener: OnCutRangeChangeListener) {
        this.listener = listener
    }

    /** A new duration selects all of it. */
    fun setDuration(duration: Long) {
        // A negative duration is treated as 0, which also disables touch.
        maxProgress = duration.coerceAtLeast(0L)
        minValue = 0L
        maxValue = maxProgress
        // Keeps the playback position inside the new duration.
        progress = progress.coerceIn(0L, maxProgress)
        invalidate()
    }

    fun setSelectedRange(min: Long, max: Long) {
        // The end is fixed first, then the start is clamped to at least minCut before it. With
        // maxProgress 10000 and minCut 2000, setSelectedRange(9000, 9500) gives 7500..9500. If the
        // duration is shorter than minCut, both ends fall on the edges, 0 and maxProgress.
        maxValue = max.coerceIn(minCut.coerceAtMost(maxProgress), maxProgress)
        minValue = min.coerceIn(0L, (maxValue - minCut).coerceAtLeast(0L))
        invalidate()
    }

    fun setProgress(position: Long) {
        progress = position.coerceIn(0L, maxProgress)
        invalidate()
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default height is 20 + 4 + 48 dp plus padding, with the time bubble above the bar.
        // The width follows the parent's spec.
        val wanted = (indicatorSize + indicatorPaddingBottom + barHeight).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    /**
     * The handle widths are reserved at both ends, and the bar sits at the bottom of the view.
     */
    private val barLeft get() = paddingLeft + thumbWidth
    private val barRight get() = width - paddingRight - thumbWidth
    private val barTop get() = height - paddingBottom - barHeight

    /**
     * With barLeft 24, barRight 1056 and maxProgress 10000, the value 5000 maps to 24 + 1032 × 0.5
     * = 540. With no duration, every value maps to barLeft.
     */
    private fun xOf(value: Long): Float =
        if (maxProgress == 0L) barLeft else barLeft + (barRight - barLeft) * value / maxProgress

    /**
     * The inverse of xOf. A touch left of the bar gives 0, and a touch right of it gives
     * maxProgress.
     */
    private fun valueOf(x: Float): Long =
        if (barRight <= barLeft) 0L else ((x - barLeft) / (barRight - barLeft) * maxProgress).toLong().coerceIn(0L, maxProgress)

    override fun onDraw(canvas: Canvas) {
        val top = barTop
        val bottom = top + barHeight
        // The one bitmap is stretched into each of numberPreview equal slots across the bar.
        val frameWidth = (barRight - barLeft) / numberPreview
        // Without a bitmap, a dark grey placeholder fills the bar when showTempImage is set.
        // Otherwise the bar is left empty.
        bitmap?.let { frame ->
            src.set(0, 0, frame.width, frame.height)
            for (i in 0 until numberPreview) {
                rect.set(barLeft + i * frameWidth, top, barLeft + (i + 1) * frameWidth, bottom)
                canvas.drawBitmap(frame, src, rect, null)
            }
        } ?: if (showTempImage) canvas.drawRect(barLeft, top, barRight, bottom, tempPaint) else Unit
        val start = xOf(minValue)
        val end = xOf(maxValue)
        // Dims the parts of the bar before the start and after the end.
        canvas.drawRect(barLeft, top, start, bottom, overlayPaint)
        canvas.drawRect(end, top, barRight, bottom, overlayPaint)
        if (showThumbCut) {
            // The left handle lies just before the start and the right handle just after the end,
            // so neither one covers the selected frames.
            drawThumb(canvas, thumbLeft, start - thumbWidth, start, top, bottom)
            drawThumb(canvas, thumbRight, end, end + thumbWidth, top, bottom)
            canvas.drawRect(start, top, end, bottom, borderPaint)
        }
        // The marker is hidden while the playback position is outside the selected range.
        if (showThumbProgress && progress in minValue..maxValue) {
            val x = xOf(progress)
            // Centred vertically on the bar.
            val height = if (progressHeight > 0) progressHeight else barHeight
            rect.set(x - progressWidth / 2, top + (barHeight - height) / 2, x + progressWidth / 2, top + (barHeight + height) / 2)
            canvas.drawRoundRect(rect, progressCorners, progressCorners, progressPaint)
        }
        // While a handle is dragged, a bubble above it shows its time in whole seconds.
        if (dragging != NONE) {
            val value = if (dragging == LEFT) minValue else maxValue
            val x = xOf(value)
            val indicatorBottom = top - indicatorPaddingBottom
            // The bubble is twice indicatorSize wide and indicatorSize tall.
            rect.set(x - indicatorSize, indicatorBottom - indicatorSize, x + indicatorSize, indicatorBottom)
            canvas.drawRoundRect(rect, indicatorCorners, indicatorCorners, indicatorPaint)
            canvas.drawText((value / 1000).toInt().toStringDuration(), x, indicatorBottom - indicatorTextPaddingBottom, indicatorTextPaint)
        }
    }

    private fun drawThumb(canvas: Canvas, drawable: Drawable?, left: Float, right: Float, top: Float, bottom: Float) {
        if (drawable == null) {
            // borderPaint is shared with the range border, so it is filled here and set back to
            // STROKE afterward.
            canvas.drawRect(left, top, right, bottom, borderPaint.apply { style = Paint.Style.FILL })
            borderPaint.style = Paint.Style.STROKE
        } else {
            drawable.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            drawable.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false when disabled or without a duration lets the touch pass to other views.
        if (!isEnabled || maxProgress == 0L) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val start = xOf(minValue)
                val end = xOf(maxValue)
                // Each handle's hit zone is its width plus touchExtra on both sides. When the
                // zones overlap, the left handle wins because it is checked first. A down event
                // away from both handles returns false, so no later events of that gesture arrive.
                dragging = when {
                    event.x in (start - thumbWidth - touchExtra)..(start + touchExtra) -> LEFT
                    event.x in (end - touchExtra)..(end + thumbWidth + touchExtra) -> RIGHT
                    else -> return false
                }
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onRangeStartTouch()
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // A left drag is clamped by setSelectedRange to minCut before the end. A right
                // drag is pushed to at least minCut after the start, then capped at maxProgress.
                if (dragging == LEFT) setSelectedRange(valueOf(event.x), maxValue)
                else setSelectedRange(minValue, valueOf(event.x).coerceAtLeast(minValue + minCut))
                // Reported on every move event, even when the clamped values did not change.
                listener?.onRangeChanging(minValue, maxValue, true)
            }

            // Clears the drag state so the bubble disappears, then reports the final range before
            // the end of the touch.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = NONE
                invalidate()
                listener?.onRangeChanged(minValue, maxValue, true)
                listener?.onRangeEndTouch()
            }
        }
        // Events of a drag that started on a handle are consumed.
        return true
    }

    private companion object {
        const val NONE = 0
        const val LEFT = 1
        const val RIGHT = 2
    }
}
