package ad.core

import android.view.View

/** A feed row's content: the view to show and the data it came from. */
class FeedContent<T>(val view: View, val data: T?)
