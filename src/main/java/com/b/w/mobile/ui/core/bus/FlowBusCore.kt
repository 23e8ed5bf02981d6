/*
 * Keeps one MutableSharedFlow per event name in each of two maps, plain and sticky, each created
 * on first use. postEvent emits into both flows for a name after a delay. observeEvent collects
 * one of them in the owner's lifecycle scope, so a sticky observer added after a post still gets
 * the last value.
 */
package com.b.w.mobile.ui.core.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The app-wide event bus: one flow per event name (the event's class name), sticky ones replay the last event. */
class FlowBusCore : ViewModel() {

    private val eventFlows = HashMap<String, MutableSharedFlow<Any>>()

    private val stickyEventFlows = HashMap<String, MutableSharedFlow<Any>>()

    /**
     * Synchronized so that concurrent first calls for a name share one flow. Replay 1 keeps the
     * last sticky value, and the unbounded extra buffer keeps emit from suspending.
     */
    private fun getEventFlow(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> = synchronized(this) {
        (if (isSticky) stickyEventFlows else eventFlows).getOrPut(eventName) {
            MutableSharedFlow(replay = if (isSticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }
    }

    /** Hands each event to [onReceived] on [dispatcher] once [owner] is at least in [minState]. */
    fun <T> observeEvent(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Unit,
    ): Job {
        return owner.lifecycleScope.launch {
            getEventFlow(eventName, isSticky).collect { value ->
                owner.lifecycle.whenStateAtLeast(minState) {
                    withContext(dispatcher) {
                        @Suppress("UNCHECKED_CAST")
                        onReceived(value as T)
                    }
                }
            }
        }
    }

    fun postEvent(eventName: String, value: Any, timeMillis: Long) {
        listOf(getEventFlow(eventName, false), getEventFlow(eventName, true)).forEach { flow ->
            viewModelScope.launch {
                // A post with timeMillis 500 reaches both flows 500 ms later. Pending posts are
                // cancelled if this ViewModel is cleared first.
                delay(timeMillis)
                flow.emit(value)
            }
        }
    }
}
