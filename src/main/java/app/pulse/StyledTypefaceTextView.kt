/*
 * Applies one of four font assets to the text, picked by the typeface attribute. All constructors
 * chain to the three-argument one, so the font is set on every creation. Each asset path comes
 * from StringDecoder.decode.
 */
package app.pulse

import strings.StringDecoder

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.b.w.mobile.ui.core.R

class StyledTypefaceTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Also reached with null attrs from the shorter constructors, in which case the attribute
        // reads as its default 0.
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.StyledTypefaceTextView)

        // Values 1 to 3 pick their own asset; 0 and any other value take the else branch.
        val typefaceIndex = typedArray.getInt(R.styleable.StyledTypefaceTextView_typeface, 0)
        this.typeface =
            when (typefaceIndex) {
                1 -> Typeface.createFromAsset(
                    context.assets,
                    StringDecoder.decode("", "")
                )
                2 -> Typeface.createFromAsset(
                    context.assets,
                    StringDecoder.decode("", "")
                )
                3 -> Typeface.createFromAsset(
                    context.assets,
                    StringDecoder.decode("", "")
                )
                else -> Typeface.createFromAsset(
                    context.assets,
                    StringDecoder.decode("", "")
                )
            }

        typedArray.recycle()
    }
}
