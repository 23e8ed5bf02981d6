/*
 * Checks the interval helpers on a FragmentActivity. countDownActivityLife counts down once a
 * second from end to zero, and onFinishActivity's callback is dropped when the activity is
 * destroyed before it fires. tickEvery hands back a ticker whose cancel stops further ticks.
 */
package countdown

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IntervalScopesTest {
    @Test
    fun countDownCountsToZeroAndTheDestroyedScreenStopsItsTimer() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val counts = mutableListOf<Long>()
        controller.get().countDownActivityLife(end = 3) { _, count -> counts.add(count) }
        var finished = false
        controller.get().onFinishActivity(end = 5) { finished = true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Four values in 3 s: the first at once, then one per second down to 0.
        assertEquals(listOf(3L, 2L, 1L, 0L), counts)

        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(false, finished)
    }

    @Test
    fun tickEveryHandsBackItsTickerToCancel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val counts = mutableListOf<Long>()
        val ticker = activity.tickEvery(period = 1) { counts.add(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // 2.5 s gives ticks 0, 1 and 2: the first at once, the third at the 2 s mark.
        assertEquals(listOf(0L, 1L, 2L), counts)

        ticker.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(0L, 1L, 2L), counts)
    }
}
