package app.ad.flyweight

import android.app.Activity
import android.view.ViewGroup

/** One ad that can be requested, shown and destroyed. */
interface AdFlyweight {
    val createdAt: Long
    val state: Int

    fun show(activity: Activity, root: ViewGroup, callback: ShowCallback?)

    fun request()

    fun destroy()
}
