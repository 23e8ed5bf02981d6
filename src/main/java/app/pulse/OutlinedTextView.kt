/*
 * Draws text with an outline by rendering it twice per frame: first a filled pass in the normal
 * text color, then a stroked pass in strokeColor, after which the original color is restored.
 * Changing the color temporarily would invalidate the view. drawingOutline blocks those calls, so
 * drawing does not schedule another draw.
 */
package app.pulse

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.AutoSizeableTextView

import com.b.w.mobile.ui.core.R

@SuppressLint("RestrictedApi")
class OutlinedTextView : AppCompatTextView, AutoSizeableTextView {
    private var strokeColor: Int = 0
    private var strokeWidth: Float = 0f
    private var defaultStrokeWidth: Float = 0f
    private var fakeBold: Boolean = false

    // set while onDraw changes the text color, so the resulting invalidate() calls are skipped
    private var drawingOutline: Boolean = false

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context?.obtainStyledAttributes(attrs, R.styleable.OutlinedTextView)!!

            // Stroke color falls back to the text color; stroke width falls back to
            // defaultStrokeWidth, which is 0, so no outline is drawn unless a width is set.
            strokeColor = a.getColor(R.styleable.OutlinedTextView_strokeColor, currentTextColor)
            strokeWidth =
                a.getDimension(R.styleable.OutlinedTextView_strokeWidth, defaultStrokeWidth)
            fakeBold = a.getBoolean(R.styleable.OutlinedTextView_fakeBold, false)

            a.recycle()
        } else {
            strokeColor = currentTextColor
            strokeWidth = defaultStrokeWidth
        }

        setStrokeWidth(strokeWidth)
    }

    /**
     * Neither setter invalidates, so a change appears at the next redraw.
     */
    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }

    fun setStrokeWidthWithUnit(unit: Int, width: Float) {
        // Converts to pixels, e.g. 2 dp at density 3 becomes 6 px.
        strokeWidth = TypedValue.applyDimension(unit, width, context.resources.displayMetrics)
    }

    override fun invalidate() {
        if (drawingOutline) return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Fill runs before stroke so the outline lands on top of the glyph edges; fakeBold only
        // takes effect when an outline is drawn.
        if (strokeWidth > 0f) {
            drawingOutline = true
            val paint: Paint = this.paint
            paint.style = Paint.Style.FILL
            paint.isFakeBoldText = fakeBold
            super.onDraw(canvas)

            // Saved before the color swap so that it can be put back after the stroke pass.
            val currentTextColor: Int = this.currentTextColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)

            setTextColor(currentTextColor)
            drawingOutline = false
        } else {
            super.onDraw(canvas)
        }
    }
}
