/*
 * Paints a track over the whole view and, from the left edge, a bar whose length is progress out
 * of maxProgress of the width; both setters trigger a redraw.
 */
package com.app.mob.ui.musictimer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The music timer's progress bar: how much of the piece has played. */
class MusicProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE0E0E0.toInt() }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF1E88E5.toInt() }
    var maxProgress = 0
        private set
    var progress = 0
        private set

    fun setMaxProgress(max: Int) {
        maxProgress = max
        invalidate()
    }

    fun updateProgress(value: Int) {
        // maxProgress must not be negative here, since coerceIn throws when its maximum is below
        // its minimum; with the default of 0, every value clamps to 0.
        progress = value.coerceIn(0, maxProgress)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
        if (maxProgress > 0) {
            // A width of 300, progress of 50 and max of 200 give a bar ending at 75 px; the bar is
            // skipped entirely while max is 0.
            canvas.drawRect(0f, 0f, width * progress.toFloat() / maxProgress, height.toFloat(), progressPaint)
        }
    }
}
