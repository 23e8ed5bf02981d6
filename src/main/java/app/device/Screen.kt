package app.device

import android.app.Activity

/** The width of the activity's display, in pixels. */
val Activity.screenWidth: Int
    get() = resources.displayMetrics.widthPixels
