package ecpm

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dispatcher picks the gatherer by the loaded SDK ad's type; the fields it walks are hidden, so the map stays empty. */
@RunWith(RobolectricTestRunner::class)
class AdEcpmUtilTest {
    @Test
    fun expressAdGetsTheGatherersMap() {
        val ad = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TTNativeExpressAd::class.java)) { _, _, _ -> null }
        assertEquals(emptyMap<Any, Any>(), AdEcpmUtil.extract(ad))
    }

    @Test
    fun unknownAdTypeGetsNoMap() {
        assertNull(AdEcpmUtil.extract(Any()))
    }
}
