/*
 * Paints the layout's own background as a rounded rectangle filled with one linear gradient and,
 * when the stroke width is above zero, outlined with another. Colours, angle, radius and stroke
 * come from XML attributes read once in init, and the two setters change only the colour pairs
 * before invalidating. Each onDraw rebuilds both shaders from the current size and angle, so a
 * resize needs no extra handling. Children are drawn after onDraw, so they sit on top of the
 * gradient.
 */
package com.zaltavan.videodownloader.widget.customview.gradientview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zaltavan.videodownloader.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * A container drawn as a rounded rectangle filled and stroked with linear gradients; the stroke
 * may be dashed.
 */
class GradientView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var angle = 0
    private var backgroundStart = 0
    private var backgroundEnd = 0
    private var strokeStart = 0
    private var strokeEnd = 0
    private var cornerRadius = 0f
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()

    init {
        // A FrameLayout, like any ViewGroup, skips onDraw unless this flag is cleared, so without
        // it nothing would be painted.
        setWillNotDraw(false)
        context.obtainStyledAttributes(attrs, R.styleable.GradientView).apply {
            angle = getInt(R.styleable.GradientView_gvBackgroundAngle, 0)
            backgroundStart = getColor(R.styleable.GradientView_gvBackgroundStartColor, 0)
            // The end colour falls back to the start colour, so setting only a start gives a flat
            // fill; the stroke pair below works the same way.
            backgroundEnd = getColor(R.styleable.GradientView_gvBackgroundEndColor, backgroundStart)
            strokeStart = getColor(R.styleable.GradientView_gvStrokeStartColor, 0)
            strokeEnd = getColor(R.styleable.GradientView_gvStrokeEndColor, strokeStart)
            cornerRadius = getDimension(R.styleable.GradientView_gvCornerRadius, 0f)
            strokePaint.strokeWidth = getDimension(R.styleable.GradientView_gvStrokeWidth, 0f)
            if (getInt(R.styleable.GradientView_gvStrokeStyle, 0) == 1) {
                // Style 1 selects dashes and any other value leaves the stroke solid; the dash
                // defaults to 4dp and the gap to the dash length, so at density 2 both are 8px.
                val dash = getDimension(R.styleable.GradientView_gvDashWidth, 4 * resources.displayMetrics.density)
                val gap = getDimension(R.styleable.GradientView_gvDashGap, dash)
                strokePaint.pathEffect = DashPathEffect(floatArrayOf(dash, gap), 0f)
            }
            recycle()
        }
    }

    fun setStrokeColors(start: Int, end: Int) {
        strokeStart = start
        strokeEnd = end
        invalidate()
    }

    fun setBackgroundColors(start: Int, end: Int) {
        backgroundStart = start
        backgroundEnd = end
        invalidate()
    }

    private fun gradient(start: Int, end: Int): Shader {
        // The angle turns the gradient around the centre: 0 runs left to right, 90 bottom to top.
        val radians = Math.toRadians(angle.toDouble())
        val dx = (cos(radians) * width / 2).toFloat()
        // Width and height scale separately, so the end points lie on an ellipse inside the view:
        // at 45° in a 200×100 view the gradient runs from about (29, 85) to (171, 15).
        val dy = (sin(radians) * height / 2).toFloat()
        return LinearGradient(
            width / 2f - dx, height / 2f + dy, width / 2f + dx, height / 2f - dy,
            start, end, Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps it
        // inside the bounds; a 4px stroke gives a 2px inset, and the fill shares the same
        // rectangle.
        val inset = strokePaint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        fillPaint.shader = gradient(backgroundStart, backgroundEnd)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
        if (strokePaint.strokeWidth > 0) {
            strokePaint.shader = gradient(strokeStart, strokeEnd)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        }
        super.onDraw(canvas)
    }
}
