/*
 * Records activities as the platform reports their lifecycle. It keeps a stack of activities that
 * have been created and not yet destroyed, and tracks the most recent one as currentActivity. It
 * receives callbacks only once registered with the application.
 */
package com.b.w.mobile.ui.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Added on create and removed on destroy, so it holds live activities in creation order.
     */
    val activities = Stack<Activity>()

    /**
     * Set on both create and resume, so it holds whichever of those events came last.
     */
    var currentActivity: Activity? = null
        private set

    companion object {
        val instance: ActivityTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityTracker()
        }

        var enabled = true
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
}
