/*
 * View that paints chosen cells of a three-column grid in grey. Cells are square, with their side
 * taken from the view width.
 */
package com.cyrivia.ads.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cyrivia.ads.model.Block

/**
 * A grid of COLUMNS square cells in which the blocked positions are filled.
 */
class CustomGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val blockedPositions = mutableSetOf<Int>()
    private val paint = Paint().apply { color = Color.GRAY }

    fun setBlockedPositions(blocked: List<Block>) {
        // Clearing first replaces the previous set rather than merging with it, and duplicate
        // positions collapse into one.
        blockedPositions.clear()
        blocked.mapTo(blockedPositions) { it.position }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = width / COLUMNS.toFloat()
        for (position in blockedPositions) {
            // The column is position % 3 and the row is position / 3. At width 300, position 4
            // fills 100 to 200 on both axes.
            val left = position % COLUMNS * cell
            val top = position / COLUMNS * cell
            canvas.drawRect(left, top, left + cell, top + cell, paint)
        }
    }

    private companion object {
        const val COLUMNS = 3
    }
}
