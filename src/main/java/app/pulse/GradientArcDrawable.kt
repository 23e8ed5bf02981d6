/*
 * Paints a rectangle whose bottom edge bulges into a downward curve, filled with one color or a
 * top-to-bottom gradient. draw takes the color spacing from computeStops and uses the same paint
 * for both the rectangle and the curved cap.
 */
package app.pulse

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

class GradientArcDrawable(
        private val arcHeight: Int,
        vararg colors: Int
) : Drawable() {
    private val colors: IntArray = colors

    override fun setAlpha(alpha: Int) {
        // ignored
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // ignored
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private fun computeStops(): FloatArray {
        if (colors.size < 2) return floatArrayOf(1f)

        val stopSize: Float = 1f / (colors.size - 1)
        val stops = mutableListOf<Float>()

        var pos: Float = 0f
        // The loop counts entries rather than testing pos, so float drift cannot add or drop a
        // stop; 3 colors give 0, then 0.5, then the final 1.
        while (stops.size < colors.size - 1) {
            stops.add(pos)
            pos += stopSize
        }
        stops.add(1f)

        return stops.toFloatArray()
    }

    override fun draw(canvas: Canvas) {
        val width: Int = bounds.width()
        val height: Int = bounds.height()

        val paint: Paint = Paint()
        paint.isAntiAlias = true

        if (colors.size == 1) {
            paint.color = colors[0]
        } else {
            paint.shader =
                    LinearGradient(
                            0f,
                            0f,
                            0f,
                            height.toFloat(),
                            colors,
                            computeStops(),
                            Shader.TileMode.CLAMP
                    )
        }
        paint.style = Paint.Style.FILL
        // The rectangle ends arcHeight above the bottom, leaving room for the curve.
        canvas.drawRect(Rect(0, 0, width, height - arcHeight), paint)

        val path: Path =
                Path().apply {
                    moveTo(0f, (height - arcHeight).toFloat())
                    // The curve's deepest point lies half of arcHeight below the rectangle: height
                    // 100 and arcHeight 20 give a rectangle down to 80 and a curve bottoming at
                    // 90, while the gradient still runs to 100.
                    quadTo((width / 2).toFloat(), height.toFloat(), width.toFloat(), (height - arcHeight).toFloat())
                }

        // The FILL style closes the open curve along its chord, so the cap joins the rectangle
        // edge.
        canvas.drawPath(path, paint)
    }
}
