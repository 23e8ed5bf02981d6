package app.guide

import android.view.LayoutInflater
import android.view.View

/** The hint shown by a guide next to its target. */
interface GuideViewProvider {

    /** the side of the target the hint goes to: [ANCHOR_LEFT] .. [ANCHOR_OVER] */
    fun getAnchor(): Int

    fun createView(inflater: LayoutInflater): View

    /** how the hint lines up with the target along that side: [FIT_START], [FIT_END] or [FIT_CENTER] */
    fun getGravity(): Int

    fun getXOffset(): Int

    fun getYOffset(): Int

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val ANCHOR_OVER = 5
        const val FIT_CENTER = 16
        const val FIT_START = 32
        const val FIT_END = 48
    }
}
