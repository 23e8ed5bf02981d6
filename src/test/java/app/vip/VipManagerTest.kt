/*
 * Sets the membership on the server's account for this device and fetches it through VipManager.
 * It checks UserInfoHolder.isVip with an expiry two days ahead and then two days past.
 */
package app.vip

import device.DeviceId
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class VipManagerTest {

    /**
     * Waits until the fetch's callback has run, so UserInfoHolder holds the server's answer before
     * it is checked.
     */
    private fun fetch() {
        var answered = false
        VipManager.fetchVipInfo { answered = true }
        StandIn.waitFor { answered }
    }

    /** The membership the server holds is the user's once fetched, until it expires. */
    @Test
    fun theServersMembershipCountsUntilItExpires() {
        val account = StandIn.start().account(DeviceId.get())
        // Expiry times are in seconds, and 86,400 s is one day.
        val now = System.currentTimeMillis() / 1000
        account.vipType = VipManager.VIP_TYPE_MONTHLY
        account.vipExpireTime = now + 2 * 86_400
        fetch()
        assertTrue(UserInfoHolder.isVip())

        account.vipExpireTime = now - 2 * 86_400
        fetch()
        assertFalse(UserInfoHolder.isVip())
    }
}
