/*
 * Keeps the on/off state in isOpen and the thumb's position in fraction, which is what drawing
 * follows. toggleSwitch changes isOpen at once, notifies the listener and animates fraction
 * towards 0 or 1, invalidating on each frame. onDraw paints the off track blended by fraction, the
 * on gradient over it faded in by fraction, the subclass decoration, then the thumb. Touches end
 * in toggleSwitch on ACTION_UP, and subclasses hook in through drawDecoration, reading fraction,
 * density and trackRect.
 */
package com.zaltavan.videodownloader.widget.customview.switchios

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zaltavan.videodownloader.R

/**
 * An on/off switch: a rounded track with a round thumb that slides between the ends. A tap or a
 * swipe toggles it unless swiping is disabled; every change of state is reported to the listener.
 */
open class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    protected val density = resources.displayMetrics.density
    /**
     * Held as a field so the property initializers below can read it; they run in declaration
     * order before the init block, which recycles it, so no property declared after init may read
     * it.
     */
    private val attributes = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton)
    private var isOpen = attributes.getBoolean(R.styleable.SwitchButton_isOpen, false)
    private val trackWidth = attributes.getDimension(R.styleable.SwitchButton_trackWidth, 44 * density)
    private val trackHeight = attributes.getDimension(R.styleable.SwitchButton_trackHeight, 24 * density)
    private val trackRadius = attributes.getDimension(R.styleable.SwitchButton_trackBgRadius, trackHeight / 2)
    private val trackOnStart = attributes.getColor(R.styleable.SwitchButton_trackOnBgStartColor, 0xFF34C759.toInt())
    private val trackOnEnd = attributes.getColor(R.styleable.SwitchButton_trackOnBgEndColor, trackOnStart)
    private val trackOff = attributes.getColor(R.styleable.SwitchButton_trackOffBgColor, Color.LTGRAY)
    private val trackOffTransit = attributes.getColor(R.styleable.SwitchButton_trackOffTransitBgColor, trackOff)
    /**
     * The default thumb is 2dp smaller than half the track: at density 2 a 48px track gets a 20px
     * thumb radius, leaving a 4px ring of track around it.
     */
    private val thumbRadius = attributes.getDimension(R.styleable.SwitchButton_thumbRadius, trackHeight / 2 - 2 * density)
    private val thumbOn = attributes.getColor(R.styleable.SwitchButton_thumbOnBgColor, Color.WHITE)
    private val thumbOff = attributes.getColor(R.styleable.SwitchButton_thumbOffBgColor, Color.WHITE)
    private val duration = attributes.getInt(R.styleable.SwitchButton_thumbAnimatorDuration, 200).toLong()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var listener: SwitchChangeListener? = null
    private var disableSwipeToToggle = false
    private var downX = 0f
    /**
     * Kept so a new toggle can cancel a running animation before starting another.
     */
    private var animator: ValueAnimator? = null

    /** 0 with the thumb at the off end, 1 at the on end. */
    protected var fraction = if (isOpen) 1f else 0f
        private set

    init {
        if (attributes.getBoolean(R.styleable.SwitchButton_isEnableThumbShadow, false)) {
            // Shadow layers on shapes need software rendering on older Android versions, so the
            // view switches its layer type when a shadow is requested.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            thumbPaint.setShadowLayer(
                attributes.getDimension(R.styleable.SwitchButton_thumbShadowRadius, 2 * density),
                attributes.getDimension(R.styleable.SwitchButton_thumbShadowDx, 0f),
                attributes.getDimension(R.styleable.SwitchButton_thumbShadowDy, density),
                attributes.getColor(R.styleable.SwitchButton_thumbBgShadowColor, 0x33000000)
            )
        }
        attributes.recycle()
    }

    fun isOpened(): Boolean = isOpen

    fun toggleSwitch(open: Boolean) {
        // Returning when the state is unchanged means no animation and no listener call for a
        // repeated value.
        if (open == isOpen) return
        isOpen = open
        animator?.cancel()
        // Starting from the current fraction rather than 0 or 1 lets a reversal mid-animation
        // carry on from where the thumb is.
        animator = ValueAnimator.ofFloat(fraction, if (open) 1f else 0f).apply {
            duration = this@SwitchButton.duration
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
        // The listener hears the new state at once, before the animation ends, for both
        // touch-driven and programmatic changes.
        listener?.onSwitchToggleChange(isOpen, this)
    }

    fun setSwitchChangeListener(listener: SwitchChangeListener) {
        this.listener = listener
    }

    /** While true, touches leave the switch as it is; toggleSwitch still works. */
    fun setDisableSwipeToToggle(disable: Boolean) {
        disableSwipeToToggle = disable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The requested size is the track plus padding, e.g. 88 + 10 + 10 = 108px wide at density
        // 2, and resolveSize bounds it by the parent's spec.
        setMeasuredDimension(
            resolveSize((trackWidth + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((trackHeight + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    protected fun trackRect(): RectF {
        // Centres the track in the space left after padding; with width 120, no padding and an
        // 88px track, left is 16. The shared rect is returned, so callers must not keep it across
        // calls.
        val left = paddingLeft + (width - paddingLeft - paddingRight - trackWidth) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - trackHeight) / 2
        return rect.apply { set(left, top, left + trackWidth, top + trackHeight) }
    }

    override fun onDraw(canvas: Canvas) {
        val track = trackRect()
        val evaluator = ArgbEvaluator()
        // The shader from the previous pass is cleared so the plain off colour is what gets drawn.
        trackPaint.shader = null
        trackPaint.color = evaluator.evaluate(fraction, trackOff, trackOffTransit) as Int
        canvas.drawRoundRect(track, trackRadius, trackRadius, trackPaint)
        // The on colour grows in from the off state as the thumb moves.
        trackPaint.shader = LinearGradient(track.left, 0f, track.right, 0f, trackOnStart, trackOnEnd, Shader.TileMode.CLAMP)
        // Alpha tracks fraction, so at 0.5 the on gradient is drawn at 127 over the off colour.
        trackPaint.alpha = (fraction * 255).toInt()
        canvas.drawRoundRect(track, trackRadius, trackRadius, trackPaint)
        drawDecoration(canvas, track)
        val margin = track.height() / 2
        // The thumb's centre stays half the track height from each end: on an 88×48 track it moves
        // from left + 24 to left + 64 and is at left + 44 at fraction 0.5.
        val cx = track.left + margin + (track.width() - 2 * margin) * fraction
        thumbPaint.color = evaluator.evaluate(fraction, thumbOff, thumbOn) as Int
        canvas.drawCircle(cx, track.centerY(), thumbRadius, thumbPaint)
    }

    /**
     * Called after the track and before the thumb, so anything drawn here lies under the thumb.
     */
    protected open fun drawDecoration(canvas: Canvas, track: RectF) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false declines the whole gesture, so no ACTION_UP arrives and the parent may
        // handle it.
        if (!isEnabled || disableSwipeToToggle) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                // A swipe sets the side it points to; a tap flips the state.
                when {
                    // With density 2 the slop is 16px: a 20px right swipe turns the switch on,
                    // while a 10px move counts as a tap.
                    dx > touchSlop() -> toggleSwitch(true)
                    dx < -touchSlop() -> toggleSwitch(false)
                    else -> {
                        performClick()
                        toggleSwitch(!isOpen)
                    }
                }
            }
        }
        // Returning true claims the gesture from ACTION_DOWN, which is needed for ACTION_UP to
        // arrive here.
        return true
    }

    private fun touchSlop() = 8 * density

    override fun performClick(): Boolean = super.performClick()
}
