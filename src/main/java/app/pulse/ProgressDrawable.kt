/*
 * Paints the state colour as a pill and, while its `ValueAnimator` runs, a rotating arc. Each
 * animator frame stores the angle and invalidates, which redraws. The arc shows only while
 * `isRunning` is true.
 */
package app.pulse

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * LoadingButton's background: a rounded rect in the state's colour (1 normal, 2 pressed, 3 disabled);
 * while running, a spinning arc at its right end.
 */
class ProgressDrawable : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }
    private var buttonState = 1
    private var sweepStart = 0f
    /**
     * Goes from 0 to 360 degrees once a second, endlessly, until `stop` cancels it.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            sweepStart = it.animatedValue as Float
            invalidateSelf()
        }
    }

    fun setButtonState(state: Int) {
        buttonState = state
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val box = RectF(bounds)
        paint.color = when (buttonState) {
            2 -> 0xFF1565C0.toInt()
            3 -> 0xFF9E9E9E.toInt()
            else -> 0xFF1E88E5.toInt()
        }
        // A corner radius of half the height turns the rect into a pill.
        canvas.drawRoundRect(box, box.height() / 2, box.height() / 2, paint)
        if (isRunning) {
            val size = box.height() / 2
            // With a height of 100, `size` is 50: the arc spans from right-75 to right-25 and
            // centerY±25, a 50px square whose centre is 50px in from the right edge.
            val arc = RectF(box.right - size * 1.5f, box.centerY() - size / 2, box.right - size / 2, box.centerY() + size / 2)
            // A 270° sweep leaves a 90° gap; moving its start angle makes it spin.
            canvas.drawArc(arc, sweepStart, 270f, false, arcPaint)
        }
    }

    override fun start() = animator.start()

    override fun stop() {
        // Invalidating after the cancel redraws with `isRunning` false, erasing the arc.
        animator.cancel()
        invalidateSelf()
    }

    override fun isRunning(): Boolean = animator.isRunning

    override fun setAlpha(alpha: Int) {
        // Only the fill paint takes the alpha; the white arc stays opaque.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
