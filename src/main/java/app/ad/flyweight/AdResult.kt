package app.ad.flyweight

import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup
import errors.AdError

/** A flyweight standing for a failed load: it carries the error and shows nothing. */
class AdResult(val error: AdError) : AdFlyweight {
    override val createdAt: Long = SystemClock.elapsedRealtime()

    override val state: Int = 5

    override fun show(activity: Activity, root: ViewGroup, callback: ShowCallback?) {
        callback?.onRenderFailed(error)
    }

    override fun request() {}

    override fun destroy() {}

    override fun toString(): String = "AdResult($error)"
}
