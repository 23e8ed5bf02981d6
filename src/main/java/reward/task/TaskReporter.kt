/*
 * Reports completed ad tasks to the server as protobuf requests and turns the reply into reward
 * callbacks and a wallet balance update. reportTask builds a TaskReportRequest in the caller's
 * scope, awaits the deferred API result inside a one-shot flow, and hands it to
 * ReportTaskCollector, which parses the reward amount on code 200 or forwards the error code
 * otherwise. reportTaskZeroPrice reuses that path with the ad fields left out. reportPreTask sends
 * a pre-report in GlobalScope whose reply and failures are both discarded.
 */
package reward.task

import api.ApiClient
import api.CommonInfoProvider
import servertime.ServerTimeSync
import converter.FlowConverters
import callback.BaseCallback
import strings.StringDecoder
import app.vip.UserInfoHolder
import app.wallet.withdraw.WalletManager
import com.b.w.ui.core.proto.RewardAmount
import com.b.w.ui.core.proto.RewardAmountPre
import com.b.w.ui.core.proto.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

object TaskReporter {

    fun reportTask(
        uuid: String?,
        taskId: String,
        slotId: Int?,
        platformId: Int?,
        adId: String?,
        price: Long?,
        adActivityTime: Long?,
        taskCheckCallback: RewardCallback?,
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch {
            val request = RewardAmount.TaskReportRequest.newBuilder()
                .setCommon(CommonInfoProvider.commonInfo())
                .setTs(ServerTimeSync.getServerTime() / 1000)
                .setUuid(uuid ?: "")
                .setSlotid(slotId ?: 0)
                .setPfid(platformId ?: 0)
                .setPfadid(adId ?: "")
                .setPr(price ?: 0)
                .setTaskNo(taskId)
                .setOpenId(UserInfoHolder.userInfoFlow.value?.openid ?: "")
                .setTst(adActivityTime ?: 0)
                .build()

            // The anonymous subclass carries the response type for parsing
            val deferred = FlowConverters.toApiFlow(
                ApiClient.request(StringDecoder.decode("", ""), request),
                object : BaseCallback<Response.CommonResponse>() {}
            )
            flow { emit(deferred.await()) }
                .catch {
                    // Any exception from the request or the await ends the flow here, so the
                    // collector never runs and the callback gets this fixed error code instead.
                    taskCheckCallback?.onError(99999, StringDecoder.decode("", ""))
                }
                .collect(ReportTaskCollector(coroutineScope, taskCheckCallback))
        }
    }

    fun reportTaskZeroPrice(
        taskId: String,
        taskCheckCallback: RewardCallback?,
        coroutineScope: CoroutineScope
    ) {
        // Null ad fields and zero price and activity time become empty strings and zeros inside
        // reportTask.
        reportTask(null, taskId, null, null, null, 0, 0, taskCheckCallback, coroutineScope)
    }

   class ReportTaskCollector(
        private val scope: CoroutineScope,
        private val callback: RewardCallback?
    ) : FlowCollector<Response.CommonResponse> {
        override suspend fun emit(value: Response.CommonResponse) {
            if (value.code == 200) {
                val coinNum = try {
                    // Only the first entry of rdList is read; if parsing fails or the list is
                    // empty, the exception is caught and the reward is 0.
                    RewardAmount.RewardAmountResponse.parseFrom(value.data.value.toByteArray()).rdList[0].amount
                } catch (e: Exception) {
                    0L
                }

                // The callback is posted to the main dispatcher, while the balance update below
                // runs at once in the collecting coroutine, so the balance can change before
                // onReward is called.
                scope.launch(Dispatchers.Main) {
                    callback?.onReward(coinNum)
                }

                // 更新余额
                WalletManager.balanceFlow.value += coinNum.toInt()

            } else {
                // A code other than 200 skips the balance update and passes the server's code and
                // message to onError.
                scope.launch(Dispatchers.Main) {
                    callback?.onError(value.code, value.msg)
                }
            }
        }
    }

    fun reportPreTask(taskId: String, slotId: Int, platformId: Int, adId: String?, price: Long?) {
        // GlobalScope ties this request to no caller lifecycle, so it keeps running after the
        // caller is gone.
        GlobalScope.launch {
            val request = RewardAmountPre.TaskReportPreRequest.newBuilder()
                .setCommon(CommonInfoProvider.commonInfo())
                .setSlotid(slotId)
                .setPfid(platformId)
                .setPfadid(adId ?: "")
                .setPr(price ?: 0)
                .setTaskNo(taskId)
                .setOpenId(UserInfoHolder.userInfoFlow.value?.openid ?: "")
                .build()

            val deferred = FlowConverters.toApiFlow(
                ApiClient.request(StringDecoder.decode("", ""), request),
                object : BaseCallback<Response.CommonResponse>() {}
            )
            flow { emit(deferred.await()) }
                .catch { /* 预报失败不影响流程 */ }
                .collect(PreTaskResponseCollector)
        }
    }

    /**
     * The reply value is received and ignored.
     */
    object   PreTaskResponseCollector : FlowCollector<Response.CommonResponse> {
        override suspend fun emit(value: Response.CommonResponse) {
            // 预报可不处理业务
        }
    }
}
