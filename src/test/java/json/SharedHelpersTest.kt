/*
 * Checks two shared helpers. JsonHelper's Moshi instance must round-trip ActionConfig. Values put
 * through Fridge.get("wallet") must be readable from a separate MMPopsicle opened on the same MMKV
 * id in multi-process mode, with defaults returned for absent keys.
 */
package json

import com.b.w.ep.user.ActionConfig
import com.bml.common.fridge.Fridge
import com.bml.common.fridge.MMPopsicle
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {
    @Test
    fun appMoshiRoundTripsThroughTheHandWrittenAdapter() {
        // Moshi refuses Kotlin classes by reflection: a round trip means the @JsonClass adapter was found
        val adapter = JsonHelper.instance.adapter(ActionConfig::class.java)
        assertEquals(ActionConfig(3), adapter.fromJson(adapter.toJson(ActionConfig(3))))
    }

    @Test
    fun storeKeepsValuesAcrossInstances() {
        Fridge.get("wallet").putInt("coins", 42)
        Fridge.get("wallet").putBytes("blob", byteArrayOf(1, 2))
        val reopened = MMPopsicle(MMKV.mmkvWithID("wallet", MMKV.MULTI_PROCESS_MODE))
        assertEquals(42, reopened.getInt("coins", 0))
        assertEquals(listOf<Byte>(1, 2), reopened.getBytes("blob")!!.toList())
        // An absent key returns the given default, 7, not 0.
        assertEquals(7, reopened.getInt("missing", 7))
    }
}
