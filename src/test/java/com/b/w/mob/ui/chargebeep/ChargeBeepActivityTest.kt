package com.b.w.mob.ui.chargebeep

import android.os.Looper
import android.view.View.MeasureSpec
import com.b.w.mob.ui.chargebeep.databinding.ItemChargeBeepBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ChargeBeepActivityTest {

    /** A row's button selects its sound and again unselects it; its icon plays the sound and shows it playing until it ends. */
    @Test
    fun aRowSelectsAndPlaysItsSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("beep.wav"), ShadowMediaPlayer.MediaInfo(1000, 0))
        Robolectric.buildActivity(ChargeBeepActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // the bundled list's field names are hidden and it is not read: the row is handed on as the list would be
            activity.adapter.addItems(listOf(ChargeBeep("Bell", "00:01", "Use", "", "beep.wav", "1", 1)), true)
            val row = {
                val list = activity.binding.rvChargeBeep
                list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1600, MeasureSpec.EXACTLY))
                list.layout(0, 0, 480, 1600)
                ItemChargeBeepBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
            }
            val icon = { shadowOf(row().ivChargeBeepOperation.drawable).createdFromResId }

            row().btnChargeBeepTime.performClick()
            // selected, the button shows the selected label (a hidden string) in place of the row's
            assertNotEquals("Use", row().btnChargeBeepTime.text.toString())
            row().btnChargeBeepTime.performClick()
            assertEquals("Use", row().btnChargeBeepTime.text.toString())

            row().ivChargeBeepOperation.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.drawable.chargeBeepIconOn, icon())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(R.drawable.chargeBeepIconOff, icon())
        }
    }
}
