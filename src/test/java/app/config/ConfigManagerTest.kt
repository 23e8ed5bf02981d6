package app.config

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.b.w.ep.model.proto.Cfg
import com.bml.common.fridge.Fridge
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigManagerTest {

    @Test
    fun fetchedConfigIsSavedUnderItsTypeKey() {
        StandIn.start(RuntimeEnvironment.getApplication())

        ConfigManager.fetchConfig(Cfg.CfgType.CONFIG_PERSONALIZED_APP)

        StandIn.waitFor { !Fridge.get("").getString("key_config_0", "").isNullOrEmpty() }
        assertTrue(Fridge.get("").getString("key_config_0", "")!!.startsWith("{\"tmstamp\":"))
    }
}
