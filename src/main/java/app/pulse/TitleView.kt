/*
 * Builds a bar of at least 48dp from two TextViews. Back is at the start, full height; the title
 * is centred. Back does nothing until `setUp` is called.
 */
package app.pulse

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** A screen's title bar: a back button that closes the screen, and the title in the middle. */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val backView = TextView(context).apply {
        text = "Back"
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(16), 0, dp(16), 0)
        setTextColor(0xFF333333.toInt())
    }
    private val titleView = TextView(context).apply {
        setTextColor(0xFF333333.toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    init {
        minimumHeight = dp(48)
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** The back button finishes the screen that shows this bar. */
    fun setUp() {
        // Closes nothing when no Activity is found in the context chain.
        backView.setOnClickListener { findActivity(context)?.finish() }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Truncates: at density 2.75, 16dp gives 44px, and a fraction such as 44.9 would become 44.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper, until it reaches an Activity or runs
     * out.
     */
    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
