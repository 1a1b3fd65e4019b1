// Stand-in for loaderviewlibrary's LoaderTextView (not served): a TextView that shows a grey bar while it has no text.
package com.elyeproj.loaderviewlibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LoaderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val paint = Paint().apply { color = LOADER_GREY }

    override fun onDraw(canvas: Canvas) {
        if (text.isNullOrEmpty()) canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        else super.onDraw(canvas)
    }

    fun resetLoader() {
        text = ""
    }
}

internal const val LOADER_GREY = 0xFFE0E0E0.toInt()
