/*
 * Reports reward-ad tasks to a server and caches whether the first task is enabled. Construction
 * starts a fetch of the first-task status, which stores a boolean in Fridge under statusKey;
 * isEnabled reads that flag back and returns true until a successful response has stored a value.
 * startTask passes the ad record's fields to launchReport, which sends a task report and posts a
 * TaskRecord with the returned amount on the application-wide FlowBusCore. reportPreTask sends a
 * pre-report the same way but ignores the reply. Every request runs in GlobalScope, so each call
 * returns before its network work finishes.
 */
package app.reward.task

import api.ApiClient
import api.CommonInfoProvider
import servertime.ServerTimeSync
import strings.StringDecoder
import converter.FlowConverters
import callback.BaseCallback
import app.vip.UserInfoHolder
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.ui.core.proto.FirstTask
import com.b.w.ui.core.proto.Response
import com.b.w.ui.core.proto.RewardAmount
import com.b.w.ui.core.proto.RewardAmountPre
import com.bml.common.fridge.Fridge
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import reward.task.TaskManager

class RewardTaskController : TaskManager {

    /**
     * Fridge key shared by fetchFirstTaskStatus, which writes it, and isEnabled, which reads it.
     */
    private val statusKey = StringDecoder.decode("", "")

    init {
        fetchFirstTaskStatus()
    }

    /**
     * Fixed value returned to TaskManager callers; nothing in this class reads it.
     */
    override fun getRate(): Float =
        10000F

    override fun isEnabled(): Boolean {
        return Fridge.get().getBoolean(statusKey, true)
    }

    /**
     * When serverTaskParams is null, every argument is null, and launchReport replaces each null
     * with an empty string or zero.
     */
    override fun startTask(taskPosition: String, serverTaskParams: AdRecord?) {
        launchReport(
            serverTaskParams?.uuid,
            taskPosition,
            serverTaskParams?.slotId,
            serverTaskParams?.platformId,
            serverTaskParams?.adId,
            serverTaskParams?.price,
            serverTaskParams?.adActivityTime,
        )
    }

    override fun submitTask(serverTaskParams: AdRecord?) {
    }

    fun fetchFirstTaskStatus() {
        val req = FirstTask.GetFirstTaskStatusReq.newBuilder()
            .setCommon(CommonInfoProvider.commonInfo())
            .build()
        GlobalScope.launch {
            val url = StringDecoder.decode("", "")
            val deferred = FlowConverters.toApiFlow(
                ApiClient.request(url, req),
                object : BaseCallback<Response.CommonResponse>() {}
            )
            // Wrapping the awaited result in a flow lets catch absorb a failed request, so nothing
            // is stored and the earlier or default flag stays.
            flow { emit(deferred.await()) }
                .catch {
                }
                .collect {
                    // Only code 200 writes the flag; status 1 stores true and any other status
                    // stores false.
                    if (it.code == 200) {
                        val data = FirstTask.GetFirstTaskStatusResp.parseFrom(it.data.value.toByteArray())
                        Fridge.get().putBoolean(statusKey, data.status == 1)
                    }
                }
        }
    }

    fun launchReport(
        uuid: String?,
        taskPosition: String?,
        slotId: Int?,
        platformId: Int?,
        adId: String?,
        price: Long?,
        adActivityTime: Long?,
    ) {
        GlobalScope.launch {
            // The timestamp divides server time in milliseconds by 1000, so 1700000000123 becomes
            // 1700000000 seconds.
            val req = RewardAmount.TaskReportRequest.newBuilder()
                .setCommon(CommonInfoProvider.commonInfo())
                .setTs(ServerTimeSync.getServerTime() / 1000)
                .setUuid(uuid ?: "")
                .setSlotid(slotId ?: 0)
                .setPfid(platformId ?: 0)
                .setPfadid(adId ?: "")
                .setPr(price ?: 0L)
                .setTaskNo(taskPosition ?: "")
                .setOpenId(UserInfoHolder.userInfoFlow.value?.openid ?: "")
                .setTst(adActivityTime ?: 0L)
                .build()
            val url = StringDecoder.decode("", "")
            val deferred = FlowConverters.toApiFlow(
                ApiClient.request(url, req),
                object : BaseCallback<Response.CommonResponse>() {}
            )
            flow { emit(deferred.await()) }
                .catch {
                }
                .collect {
                    // Amount starts at 0, so a parse error or an empty rd list, whose index 0
                    // throws inside this try, still yields a record with amount 0.
                    var amount = 0L
                    try {
                        val amountResponse = RewardAmount.RewardAmountResponse.parseFrom(it.data.value.toByteArray())
                        // Only the first rd entry's amount is used.
                        amount = amountResponse.rdList[0].amount
                    } catch (e: Exception) {
                        // 解析失败时金额按 0 上报
                    }
                    // The record keeps the server's code even when it is not 200, so subscribers
                    // also see rejected reports; the event is keyed by the TaskRecord class name
                    // with delay 0.
                    val record = TaskRecord(it.code, taskPosition ?: "", amount.toInt())
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
                        .postEvent(TaskRecord::class.java.name, record, 0L)
                }
        }
    }

    /**
     * 上报给服务器已经触发了某激励广告。
     */
    fun reportPreTask(
        taskId: String?,
        slotId: Int,
        platformId: Int,
        adId: String?,
        price: Long?
    ) {
        // Unlike launchReport, slotId and platformId are non-null here, and no timestamp, uuid or
        // activity time is sent.
        GlobalScope.launch {
            val req = RewardAmountPre.TaskReportPreRequest.newBuilder().setCommon(CommonInfoProvider.commonInfo())
                .setSlotid(slotId)
                .setPfid(platformId)
                .setPfadid(adId ?: "")
                .setPr(price ?: 0L)
                .setTaskNo(taskId ?: "")
                .setOpenId(UserInfoHolder.userInfoFlow.value?.openid ?: "")
                .build()
            val url = StringDecoder.decode("", "")
            val deferred = FlowConverters.toApiFlow(
                ApiClient.request(url, req),
                object : BaseCallback<Response.CommonResponse>() {}
            )
            // The response is collected only to run the request; its content is never read.
            flow { emit(deferred.await()) }
                .catch {
                }
                .collect {
                }
        }
    }
}
