package api

import apiflow.toApiFlow
import callback.BaseCallback
import com.b.w.ui.core.proto.GetPaymentPolicy
import com.b.w.ui.core.proto.Response
import com.b.w.ui.core.proto.RewardAmount
import converter.FlowConverters
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandIn
import strings.StringDecoder

/** The server calls of the reward and wallet code, made as they make them (their paths are hidden strings). */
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
    fun taskReportCreditsTheAmountItAnswers() = runBlocking {
        StandIn.start()
        val before = balance()
        val request = RewardAmount.TaskReportRequest.newBuilder()
            .setCommon(CommonInfoProvider.commonInfo())
            .setUuid("u1").setSlotid(2000).setPr(1200).setTaskNo("1")
            .build()

        val response = FlowConverters.toApiFlow(
            ApiClient.request(StringDecoder.decode("", ""), request),
            object : BaseCallback<Response.CommonResponse>() {}
        ).await()
        val amount = RewardAmount.RewardAmountResponse.parseFrom(response.data.value.toByteArray()).rdList[0].amount

        assertEquals(200, response.code)
        assertEquals(before + amount, balance())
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
