/*
 * Scales text by a proportion, then recolors it and drops the underline; super runs first so the
 * size change is kept.
 */
package app.pulse

import android.text.TextPaint
import android.text.style.RelativeSizeSpan

class ColoredRelativeSizeSpan(proportion: Float, val color: Int) :
    RelativeSizeSpan(proportion) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
