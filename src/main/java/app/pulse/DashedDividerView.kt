/*
 * Draws a single dashed line through the middle of the view, either horizontally or vertically.
 * Dash, gap, stroke width, color and orientation are read from XML attributes when the view is
 * inflated. They then feed a lazily built Paint that onDraw uses.
 */
package app.pulse

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.b.w.mobile.ui.core.R

class DashedDividerView : View {
    /**
     * Orientation value treated as horizontal; any other orientation value draws a vertical line.
     */
    var horizontalOrientation = 0

    var dashLength: Int = 0
    var gapLength: Int = 0
    var strokeWidth: Int = 0

    var color: Int = 0
    var orientation: Int = 0
    var lineCount = 1

    /**
     * Built on first access in onDraw, so it captures the field values at that moment; later
     * changes to color, strokeWidth, dashLength or gapLength do not reach the paint.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = this@DashedDividerView.color
            style = Paint.Style.STROKE
            strokeWidth = this@DashedDividerView.strokeWidth.toFloat()
            pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), gapLength.toFloat()), 0f)
        }
    }

    /**
     * With no attributes, every size and the color stay 0 unless set from code before the first
     * draw.
     */
    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.DashedDividerView)
            if (typedArray != null) {
                // Defaults when an attribute is missing: 5 px dash, 5 px gap, 3 px stroke, black.
                dashLength =
                    typedArray.getDimensionPixelSize(R.styleable.DashedDividerView_dashLength, 5)
                gapLength =
                    typedArray.getDimensionPixelSize(R.styleable.DashedDividerView_gapLength, 5)
                strokeWidth =
                    typedArray.getDimensionPixelSize(R.styleable.DashedDividerView_strokeWidth, 3)
                color = typedArray.getColor(R.styleable.DashedDividerView_color, Color.BLACK)
                orientation = typedArray.getInt(
                    R.styleable.DashedDividerView_orientation,
                    horizontalOrientation
                )
                typedArray.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (orientation == horizontalOrientation) {
            // Centered across the thickness, e.g. a height of 6 gives y = 3.
            val y: Float = 0.5f * height
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        } else {
            val x: Float = 0.5f * width
            canvas.drawLine(x, 0f, x, height.toFloat(), paint)
        }
    }
}
