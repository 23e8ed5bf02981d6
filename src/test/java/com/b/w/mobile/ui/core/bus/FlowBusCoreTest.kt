/*
 * Checks that FlowBusCore holds back an event from an observer whose lifecycle is below the
 * required state, and delivers it once that state is reached. A hand-driven LifecycleRegistry
 * owner sits at CREATED and observes the ResumeEvent key with a STARTED minimum. Posts are made
 * under its key and under another key, and after the move to STARTED the observer must hold
 * exactly one event.
 */
package com.b.w.mobile.ui.core.bus

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.event.ResumeEvent
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowBusCoreTest {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun postedEventReachesObserverOnlyOnceItIsStarted() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.CREATED
        val received = mutableListOf<ResumeEvent>()
        val bus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
        bus.observeEvent(owner, ResumeEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { event: ResumeEvent ->
            received.add(event)
        }
        shadowOf(Looper.getMainLooper()).idle()

        bus.postEvent(ResumeEvent::class.java.name, ResumeEvent(), 0L)
        // A post under another key must never reach this observer, so the final count stays at
        // one.
        bus.postEvent(String::class.java.name, "another event", 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, received.size)

        owner.registry.currentState = Lifecycle.State.STARTED
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, received.size)
    }
}
