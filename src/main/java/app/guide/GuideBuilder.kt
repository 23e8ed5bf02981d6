/*
 * Collects a target view, hole shape, hint spacing and a view provider; build then makes a Guide,
 * and throws if target or provider was never set. Guide.show adds a full-size mask to the
 * activity's decor view holding the provider's hint. Each layout pass recomputes the hole from
 * where the target sits relative to the mask. It then places the hint using the provider's
 * gravity, anchor and offsets. The mask paints everything outside the hole, and a click on it
 * dismisses the guide.
 */
package app.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A highlight guide: dims the screen except a rounded hole around the target view and shows the
 * provider's hint next to it; a tap anywhere dismisses it.
 */
class GuideBuilder {

    interface Listener {
        fun onShow()
        fun onDismiss()
    }

    private var target: View? = null
    private var radius = 0
    private var padding = 0
    private var margin = 0
    private var clip = false
    private var listener: Listener? = null
    private var provider: GuideViewProvider? = null

    fun target(view: View) = apply { target = view }

    /** corner radius of the hole, px */
    fun radius(radius: Int) = apply { this.radius = radius }

    /** space between the target and the edge of the hole, px */
    fun padding(padding: Int) = apply { this.padding = padding }

    /** space between the hole and the hint, px */
    fun margin(margin: Int) = apply { this.margin = margin }

    /** keeps the hint inside the screen */
    fun clip(clip: Boolean) = apply { this.clip = clip }

    fun listener(listener: Listener) = apply { this.listener = listener }

    fun view(provider: GuideViewProvider) = apply { this.provider = provider }

    fun build(): Guide = Guide(target!!, radius, padding, margin, clip, listener, provider!!)

    class Guide internal constructor(
        private val target: View,
        private val radius: Int,
        private val padding: Int,
        private val margin: Int,
        private val clip: Boolean,
        private val listener: Listener?,
        private val provider: GuideViewProvider,
    ) {
        private var maskView: MaskView? = null

        fun show(activity: Activity) {
            // Showing again while already shown is ignored; after dismiss, the same Guide can be
            // shown again.
            if (maskView != null) return
            val decor = activity.window.decorView as ViewGroup
            val mask = MaskView(activity)
            // The hint is the mask's only child, which onLayout reads back as child 0.
            mask.addView(provider.createView(LayoutInflater.from(activity)))
            // Being clickable and full size, the mask takes taps meant for the views beneath it,
            // the target included.
            mask.setOnClickListener { dismiss() }
            decor.addView(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            maskView = mask
            listener?.onShow()
        }

        fun dismiss() {
            val mask = maskView ?: return
            (mask.parent as? ViewGroup)?.removeView(mask)
            // Cleared even when the mask had no parent, so show works again.
            maskView = null
            listener?.onDismiss()
        }

        @SuppressLint("ViewConstructor")
        private inner class MaskView(context: Context) : FrameLayout(context) {
            private val hole = RectF()
            private val path = Path()
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0xB3, 0, 0, 0) }

            init {
                // ViewGroups skip onDraw by default; this enables it so the dim path gets painted.
                setWillNotDraw(false)
            }

            override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
                super.onLayout(changed, left, top, right, bottom)
                // Both locations are in window coordinates, so subtracting the mask's own location
                // gives the target's place inside the mask. For example, a target at (100, 400),
                // 200×80, with padding 10 and the mask at (0, 0), gives a hole of (90, 390) to
                // (310, 490).
                val own = IntArray(2).also { getLocationInWindow(it) }
                val at = IntArray(2).also { target.getLocationInWindow(it) }
                hole.set(
                    (at[0] - own[0] - padding).toFloat(), (at[1] - own[1] - padding).toFloat(),
                    (at[0] - own[0] + target.width + padding).toFloat(), (at[1] - own[1] + target.height + padding).toFloat()
                )
                path.reset()
                // EVEN_ODD with the full rectangle plus the hole leaves the hole unfilled, so only
                // the area outside it is dimmed.
                path.fillType = Path.FillType.EVEN_ODD
                path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                path.addRoundRect(hole, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
                // Without a hint, the hole is still set and drawn.
                val hint = getChildAt(0) ?: return
                val w = hint.measuredWidth
                val h = hint.measuredHeight
                // The hint starts aligned to the hole on both axes by gravity, then the anchor
                // overrides one axis to put it beside the hole. For example, ANCHOR_BOTTOM with
                // centred gravity, hole x 90..310, a hint 100 wide and margin 20 gives x 150 and y
                // 510. An unmatched anchor keeps both axes aligned.
                var x = fit(hole.left, hole.right, w)
                var y = fit(hole.top, hole.bottom, h)
                when (provider.getAnchor()) {
                    GuideViewProvider.ANCHOR_LEFT -> x = hole.left - margin - w
                    GuideViewProvider.ANCHOR_TOP -> y = hole.top - margin - h
                    GuideViewProvider.ANCHOR_RIGHT -> x = hole.right + margin
                    GuideViewProvider.ANCHOR_BOTTOM -> y = hole.bottom + margin
                }
                x += provider.getXOffset()
                y += provider.getYOffset()
                // Pushes the hint back inside the mask. When the hint is larger than the mask, the
                // upper bound becomes 0 and the hint sits at 0.
                if (clip) {
                    x = x.coerceIn(0f, (width - w).coerceAtLeast(0).toFloat())
                    y = y.coerceIn(0f, (height - h).coerceAtLeast(0).toFloat())
                }
                // The hint keeps its measured size; this replaces the placement FrameLayout gave
                // it in super.onLayout.
                hint.layout(x.toInt(), y.toInt(), x.toInt() + w, y.toInt() + h)
            }

            private fun fit(start: Float, end: Float, size: Int): Float = when (provider.getGravity()) {
                // FIT_START aligns the starts, FIT_END aligns the ends and anything else centres.
                // For example, start 90, end 310 and size 100 give 90, 210 or 150.
                GuideViewProvider.FIT_START -> start
                GuideViewProvider.FIT_END -> end - size
                else -> (start + end - size) / 2
            }

            override fun onDraw(canvas: Canvas) {
                // onDraw runs before the children are drawn, so the hint appears over the dim.
                canvas.drawPath(path, paint)
            }
        }
    }
}
