/*
 * Starts StandIn, asks ConfigManager for the CONFIG_PERSONALIZED_APP config and checks that Fridge
 * then holds a string under "key_config_0" that opens as a JSON object with a "tmstamp" field.
 */
package app.config

import com.b.w.ep.model.proto.Cfg
import com.bml.common.fridge.Fridge
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    @Test
    fun fetchedConfigIsSavedUnderItsTypeKey() {
        StandIn.start()

        ConfigManager.fetchConfig(Cfg.CfgType.CONFIG_PERSONALIZED_APP)

        // The fetch completes later, so the assertion runs only after the stored value is no
        // longer empty.
        StandIn.waitFor { !Fridge.get("").getString("key_config_0", "").isNullOrEmpty() }
        assertTrue(Fridge.get("").getString("key_config_0", "")!!.startsWith("{\"tmstamp\":"))
    }
}
