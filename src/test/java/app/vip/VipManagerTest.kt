package app.vip

import com.b.w.ui.core.proto.UserVipInfo.UserVipInfoResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class VipManagerTest {

    @Test
    fun vipInfoOfAnUnpaidDeviceIsNonVip() {
        StandIn.start()
        var answer: UserVipInfoResp? = null

        VipManager.fetchVipInfo { answer = it }

        StandIn.waitFor { answer != null }
        assertEquals(VipManager.NON_VIP_TYPE, answer!!.userType)
        assertFalse(VipManager.isVip())
    }
}
