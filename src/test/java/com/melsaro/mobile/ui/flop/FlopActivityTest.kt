/*
 * Checks that FlopActivity's first card grows above its rest scale while the cards pulse. With
 * frames tied to the paused choreographer, the looper is advanced twenty times by 50 ms. The first
 * card's ivFlopRp scaleX is sampled after each step, and the largest sample must exceed 1.
 */
package com.melsaro.mobile.ui.flop

import android.os.Looper
import app.base.ListViewHolder
import com.b.w.mobile.ui.flop.databinding.ItemFlopRpBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlopActivityTest {
    @Test
    fun theFirstCardPulsesOnceTheCardsAreShown() {
        ShadowChoreographer.setPaused(true)   // the cards pulse in turn for ever: frames come only as the clock is moved
        Robolectric.buildActivity(FlopActivity::class.java).setup().use { controller ->
            val cards = controller.get().cardList
            // Starts at 1, a view's default scale, so only a sample above 1 can pass.
            var biggest = 1f
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                @Suppress("UNCHECKED_CAST")
                val first = cards.findViewHolderForAdapterPosition(0) as ListViewHolder<ItemFlopRpBinding>
                biggest = maxOf(biggest, first.binding.ivFlopRp.scaleX)
            }
            assertTrue(biggest > 1f)
        }
    }
}
