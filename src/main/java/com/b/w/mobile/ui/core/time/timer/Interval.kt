package com.b.w.mobile.ui.core.time.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A ticker on the main thread: counts from [start] to [end] every [period] [unit]s, down when [start] is above [end],
 * without end when [end] is -1. Subscribers get each count before the end, finishers the end.
 */
class Interval(
    var end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
) {
    constructor(period: Long, unit: TimeUnit) : this(-1, period, unit)

    var count = start
        private set
    private val subscribers = mutableListOf<(Interval, Long) -> Unit>()
    private val finishers = mutableListOf<(Interval, Long) -> Unit>()
    private var job: Job? = null

    fun subscribe(block: (Interval, Long) -> Unit) = apply { subscribers.add(block) }

    fun finish(block: (Interval, Long) -> Unit) = apply { finishers.add(block) }

    /** Stops the ticker when [owner] is destroyed. */
    fun life(owner: LifecycleOwner) = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
    }

    fun start() = apply {
        job?.cancel()
        job = MainScope().launch {
            count = start
            while (end == -1L || count != end) {
                subscribers.forEach { it(this@Interval, count) }
                delay(unit.toMillis(period))
                if (end != -1L && start > end) count-- else count++
            }
            finishers.forEach { it(this@Interval, count) }
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
