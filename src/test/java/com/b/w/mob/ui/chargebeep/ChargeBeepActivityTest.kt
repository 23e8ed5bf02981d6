package com.b.w.mob.ui.chargebeep

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChargeBeepActivityTest {
    @Test
    fun opensWithTheListTheHiddenFieldNamesLeaveEmpty() {
        val activity = Robolectric.buildActivity(ChargeBeepActivity::class.java).setup().get()
        assertSame(activity.adapter, activity.binding.rvChargeBeep.adapter)
        assertEquals(0, activity.adapter.itemCount)
    }
}
