/*
 * Turns the current time and second counts into text, and builds coroutine timers that emit once
 * per period. currentTimeText reuses the one shared date formatter held by the object, while
 * startCountdown launches a job in the caller's scope and periodicFlow returns a cold flow that
 * starts only when collected.
 */
package app.util

import strings.StringDecoder

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import logging.Logger

object TickTimer {
    @JvmField
    val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)

    fun currentTimeText(): String {
        val now = dateFormat.format(System.currentTimeMillis())

        Logger.shared.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + now)
        return now
    }

    fun formatSeconds(secondTime: Int): String {
        // 3725 seconds gives h=1, m=2 and s=5, and hours are not capped, so 360000 seconds prints
        // 100 hours.
        val h = secondTime / 3600
        val m = (secondTime % 3600) / 60
        val s = secondTime % 60
        return (if (h >= 10) h.toString() else StringDecoder.concat("0", h)) + ":" +
                (if (m >= 10) m.toString() else StringDecoder.concat("0", m)) + ":" +
                if (s >= 10) s.toString() else StringDecoder.concat("0", s)
    }

    // A total of -1 keeps ticking without end.
    fun startCountdown(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        return flow {
            var remaining = total
            // remaining drops before each emit, so a total of 3 emits 2, 1, 0 one second apart,
            // and a total of 0 or any negative value other than -1 emits nothing.
            while (remaining > 0 || total == -1) {
                if (remaining > 0) {
                    remaining--
                }
                emit(remaining)
                // The delay also follows the last emit, so completion comes about one second after
                // the final tick.
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }
            .onCompletion { if (it == null) onFinish?.invoke() }
            .onEach { onTick(it) }
            .launchIn(scope)
    }

    // A repeatCount of -1 repeats without end.
    fun periodicFlow(
        period: Duration,
        initialDelay: Duration = Duration.ZERO,
        repeatCount: Int
    ): Flow<Unit> = flow {
        // The initial delay happens once; then each emit is followed by a wait of one period, the
        // last emit included.
        delay(initialDelay)
        var remaining = repeatCount
        // A repeatCount of 3 emits three times, and 0 or any negative value other than -1 emits
        // nothing.
        while (remaining > 0 || repeatCount == -1) {
            if (remaining > 0) {
                remaining--
            }
            emit(Unit)
            delay(period)
        }
    }

}
