/*
 * Adjusts an activity's status bar: its color, whether its icons use the light appearance, and
 * edge-to-edge layout. It also looks up the bar's height in pixels.
 */
package com.b.w.mobile.ui.core.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat

object StatusBarUtils {

    /** Lays the activity out under a transparent status bar; [dark] gives dark status bar icons. */
    @JvmStatic
    fun setTranslucentStatus(activity: Activity, dark: Boolean) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setColor(activity, Color.TRANSPARENT, dark)
    }

    @JvmStatic
    fun setColor(activity: Activity, color: Int, dark: Boolean) {
        val window = activity.window
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = dark
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform has no such dimension, which yields a height
        // of 0 instead of an exception.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
