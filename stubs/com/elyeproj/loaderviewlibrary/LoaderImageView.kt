// Stand-in for loaderviewlibrary's LoaderImageView (not served): an ImageView that shows grey while it has no image.
package com.elyeproj.loaderviewlibrary

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class LoaderImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        if (drawable == null) canvas.drawColor(LOADER_GREY) else super.onDraw(canvas)
    }

    fun resetLoader() {
        setImageDrawable(null)
    }
}
