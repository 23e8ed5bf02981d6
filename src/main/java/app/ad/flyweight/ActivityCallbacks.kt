/*
 * Records, through the activity lifecycle callbacks, the elapsed-realtime moment of the first
 * activity start and the first activity resume this object hears. On that first resume, it hands
 * the activity to the callback base's onActivityVisible hook.
 */
package app.ad.flyweight

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

abstract class ActivityCallbackBase {
    open fun onActivityVisible(activity: Activity) {}
}

/** Notes when the ad's activity was started and first resumed (visible). */
class ActivityCallbacks(private val callbackBase: ActivityCallbackBase) : Application.ActivityLifecycleCallbacks {
    var activityStartTime: Long = 0
    var activityResumeTime: Long? = null

    override fun onActivityStarted(activity: Activity) {
        // Zero means "not started yet", so only the first onActivityStarted stamps the time and
        // later starts leave it alone.
        if (activityStartTime == 0L) activityStartTime = SystemClock.elapsedRealtime()
    }

    override fun onActivityResumed(activity: Activity) {
        // Null marks "not resumed yet", so the visible hook fires at most once per instance.
        if (activityResumeTime == null) {
            activityResumeTime = SystemClock.elapsedRealtime()
            callbackBase.onActivityVisible(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
