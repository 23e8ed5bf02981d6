/*
 * Drives FlopAdapter inside a plain activity's RecyclerView to check its turn-taking pulse and its
 * flip handling. Three still cards are laid out at a fixed 480x1600 size and the first is started;
 * after 1.5 s the turn must have passed to the second card. The third card is then tapped twice,
 * the second tap while it turns. The flip callback must fire once with index 2, the card must be
 * marked flopped and its view disabled.
 */
package com.melsaro.mobile.ui.flop

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.b.w.mobile.ui.flop.databinding.ItemFlopRpBinding
import crossword.ui.FlopState
import crossword.ui.FlopCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlopAdapterTest {

    // one looper task at a time: the cards' animations keep the looper busy
    private fun runFor(ms: Long) {
        // uptimeMillis is Robolectric's simulated clock, so end is measured in looper time, not
        // wall time.
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) shadowOf(Looper.getMainLooper()).runOneTask()
    }

    @Test
    fun aFlippedCardReportsItsIndexOnceAndTheIdleOnesPulseInTurn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val flopped = mutableListOf<Int>()
        val adapter = FlopAdapter(activity) { flopped += it }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        adapter.addItems(List(3) { FlopCard(false, FlopState.STILLNESS) }, true)
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)

        adapter.startFirstItem()
        runFor(1500)
        // the first card's pulse ended and handed the turn on
        assertEquals(FlopState.STILLNESS, adapter.items[0].flopStatus)
        assertEquals(FlopState.STANDBY, adapter.items[1].flopStatus)

        val card = ItemFlopRpBinding.bind(list.findViewHolderForAdapterPosition(2)!!.itemView).ivFlopRp
        card.performClick()
        runFor(300)
        // a second tap while the card still turns
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        runFor(3000)

        // One entry only: the second tap must not report the index again.
        assertEquals(listOf(2), flopped)
        assertTrue(adapter.items[2].flopped)
        assertFalse(card.isEnabled)
    }
}
