/*
 * Checks the listener contract of countdown.CountDownTimer: ticks count down from the full time,
 * none arrive while paused, and a resume picks up at the time left and ends in onFinish. A stop
 * while paused must report onCancel and leave resume without effect. The tests run in real time,
 * sleeping in 10 ms steps and draining the main looper after each.
 */
package countdown

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountDownTimerTest {
    private val ticks = mutableListOf<Long>()
    private var finished = false
    private var cancelled = false
    private val listener = object : TimerListener {
        override fun onTick(millisUntilFinished: Long) { ticks += millisUntilFinished }
        override fun onCancel() { cancelled = true }
        override fun onFinish() { finished = true }
    }

    /**
     * Each round sleeps 10 ms of wall time and then idles the looper, so 250 ms gives 25 rounds;
     * any remainder below 10 ms is dropped.
     */
    private fun runFor(ms: Long) {
        repeat((ms / 10).toInt()) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun countsDownPausesAndResumes() {
        val timer = CountDownTimer(millisInFuture = 600, countDownInterval = 100)
        timer.setListener(listener)
        timer.start()
        runFor(250)
        assertTrue(ticks.size >= 2)
        assertEquals(600L, ticks.first())
        assertTrue(ticks.last() < 600L)
        assertEquals(ticks.sortedDescending(), ticks)

        timer.pause()
        assertFalse(timer.isStarted())
        val left = ticks.last()
        val count = ticks.size
        runFor(300)
        assertEquals(count, ticks.size)

        timer.resume()
        runFor(800)
        // The first tick after resume must repeat the last value seen before the pause, so paused
        // time is not counted down.
        assertEquals(left, ticks[count])
        assertTrue(ticks.last() <= 0L)
        assertTrue(finished)
        assertTrue(timer.isFinished())
    }

    @Test
    fun stopWhilePausedCancelsTheCountdown() {
        val timer = CountDownTimer(millisInFuture = 600, countDownInterval = 100)
        timer.setListener(listener)
        timer.start()
        runFor(150)
        timer.pause()
        timer.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled)
        assertTrue(timer.isFinished())

        val count = ticks.size
        timer.resume()
        runFor(300)
        assertEquals(count, ticks.size)
    }
}
