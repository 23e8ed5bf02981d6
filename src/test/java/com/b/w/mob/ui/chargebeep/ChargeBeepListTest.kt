package com.b.w.mob.ui.chargebeep

import json.JsonHelper
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChargeBeepListTest {
    @Test
    fun bundledListReadsAsFarAsTheHiddenFieldNamesLetIt() {
        val json = RuntimeEnvironment.getApplication().assets.open("charge_beep_list.json").bufferedReader().use { it.readText() }
        // the app's Moshi finds the hand-written list adapter, which asks for ChargeBeep's; that one's eight hidden
        // field names are all empty, and a JSON reader refuses the same name twice
        val e = assertThrows(IllegalArgumentException::class.java) {
            JsonHelper.instance.adapter(ChargeBeepList::class.java).fromJson(json)
        }
        assertTrue(e.message!!.contains(ChargeBeep::class.java.name))
    }
}
