package api

import apiflow.toApiFlow
import callback.BaseCallback
import com.b.w.ui.core.proto.GetPaymentPolicy
import com.b.w.ui.core.proto.Response
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandIn
import strings.StringDecoder

/** The wallet code's server calls, made as it makes them (their paths are hidden strings). */
@RunWith(RobolectricTestRunner::class)
class ServerCallsTest {

    private fun balance(): Long = runBlocking {
        val req = GetPaymentPolicy.GetPaymentPolicyReq.newBuilder()
            .setCommon(CommonInfoProvider.commonInfo()).setType(3).build()
        val resp = ApiClient.request(StringDecoder.decode("", ""), req)
            .toApiFlow(object : BaseCallback<GetPaymentPolicy.GetPaymentPolicyResp>() {}).await()
        JSONObject(ApiClient.decode(resp.content)).getLong("coin")
    }

    @Test
    fun withdrawBeyondTheBalanceIsRefused() = runBlocking {
        StandIn.start()
        val before = balance()

        val response = ApiClient.jxWithdraw("m", "p", (before + 1).toInt(), object : BaseCallback<Response.CommonResponse>() {}).await()

        assertNotEquals(200, response.code)
        assertEquals(before, balance())
    }
}
