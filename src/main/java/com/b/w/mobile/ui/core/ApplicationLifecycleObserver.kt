/*
 * Reacts to process-wide lifecycle events. On stop it counts the stop, records server time and
 * tracks the process. On a later start, if more than backgroundTimeoutMs has passed, it posts a
 * ResumeEvent on the application-scoped bus and may start an activity from the current
 * BaseActivity. Resume and pause forward the foreground state to EventTracker. The launch reads
 * ActivityTracker.instance.currentActivity, so that tracker must be registered for it to find an
 * activity.
 */
package com.b.w.mobile.ui.core

import strings.StringDecoder
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.b.w.mobile.ui.core.action.ActionTrack
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import app.event.ResumeEvent
import device.DeviceId
import kotlin.jvm.JvmStatic
import logging.Logger
import reward.task.TaskManagerImpl
import servertime.ServerTimeSync
import app.track.EventTracker

class ApplicationLifecycleObserver : LifecycleEventObserver {

    /**
     * Private, so the lazy instance is the only way to get one.
     */
    private constructor()

    var stopTime: Long = 0

    var enabled = true

    companion object {
        val instance: ApplicationLifecycleObserver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApplicationLifecycleObserver()
        }

        /**
         * Only ever incremented here, so isForeground is true only until the first ON_STOP.
         */
        private var stopCount = 0

        @JvmStatic
        val isForeground: Boolean
            get() = stopCount == 0

        /**
         * Background time in milliseconds that must be exceeded before the resume work runs.
         */
        const val backgroundTimeoutMs = 6000L
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                stopCount++
                stopTime = ServerTimeSync.getServerTime()
                ActionTrack.trackProcess(StringDecoder.decode("", ""))
            }

            Lifecycle.Event.ON_START -> {
                // Only after the app has been stopped at least once
                if (!isForeground) {
                    EventTracker.config.load()

                    // Nothing more happens on start unless DeviceId is enabled.
                    if (!DeviceId.isEnabled()) {
                        return
                    }

                    if (TaskManagerImpl.isEnabled()) {
                        return
                    }

                    val currentTimeMillis = ServerTimeSync.getServerTime()
                    // Example: stopped at 10000 and started at 16000 gives 6000, which is not
                    // above 6000, so it returns; at 16001 it goes on.
                    if (currentTimeMillis - stopTime <= backgroundTimeoutMs) {
                        return
                    }

                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
                        .postEvent(ResumeEvent::class.java.name, ResumeEvent(), 0L)

                    // Nothing is launched when there is no current activity or it is not a
                    // BaseActivity.
                    ActivityTracker.instance.currentActivity?.let {
                        if (it is BaseActivity) {
                            // Skips the launch when the alias contains the decoded text or the
                            // activity's outer() returns true.
                            if (it.activityAlias().contains(StringDecoder.decode("", "")) || it.outer()) {
                                return
                            }
                            try {
                                // The intent action is the activity's package name plus a decoded
                                // suffix; a failure such as no matching activity is caught and
                                // logged.
                                val intent =
                                    Intent(it.packageName + StringDecoder.decode("", ""))
                                intent.addCategory(StringDecoder.decode("", ""))
                                it.startActivity(intent)
                            } catch (e: Exception) {
                                Logger.log(e)
                            }
                        }
                    }
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                EventTracker.onForegroundChanged(true)
            }

            Lifecycle.Event.ON_PAUSE -> {
                EventTracker.onForegroundChanged(false)
            }

            Lifecycle.Event.ON_CREATE -> {

            }

            Lifecycle.Event.ON_DESTROY -> {

            }

            Lifecycle.Event.ON_ANY -> {

            }
        }
    }
}
