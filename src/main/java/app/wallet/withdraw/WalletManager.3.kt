package app.wallet.withdraw

import api.ApiClient
import api.CommonInfoProvider
import apiflow.asFlow
import apiflow.toApiFlow
import scheduler.Schedulers
import http.HttpRequest
import callback.BaseCallback
import logging.Logger as Tracker
import device.DeviceId
import strings.StringDecoder
import app.track.EventTracker
import app.vip.UserInfoHolder
import app.util.AppContext
import app.reward.task.PositionedRewardEvent
import app.reward.task.RewardEvent
import app.reward.task2.TaskRecord
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.wallet.ContentResponse
import com.b.w.mobile.ui.core.wallet.WalletItemData
import com.b.w.ui.core.proto.GetPaymentPolicy
import com.b.w.ui.core.proto.PrePay
import com.bml.common.fridge.Fridge
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import org.json.JSONObject

object WalletManager {
        val minWithdrawal: Int
            get() = 5

        @JvmField
        val userKey = StringDecoder.decode("", "")

        @JvmField
        val amountKey = StringDecoder.decode("", "")

        @JvmField
        val timeKey = StringDecoder.decode("", "")

        @JvmField
        val cashKey = StringDecoder.decode("", "")

        var walletItems: List<WalletItemData>? = null
        val firstWalletItem
            get() = walletItems?.first()

        val balanceFlow =
            MutableStateFlow(Fridge.get().getInt(StringDecoder.decode("", ""), 0))
        val pendingFlow =
            MutableStateFlow(Fridge.get().getInt(StringDecoder.decode("", ""), 0))
        val goldFlow =
            MutableStateFlow(Fridge.get().getInt(StringDecoder.decode("", ""), 0))

        val cash: Int get() = Fridge.get().getInt(cashKey, 0)

        fun deductCash() {
            Fridge.get().putInt(cashKey, (cash - minWithdrawal).coerceAtLeast(0))
        }

        var started = AtomicBoolean(false)
        fun init() {
            if (started.compareAndSet(false, true).not()) return
            Tracker.log(StringDecoder.decode("", ""))
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                sendUserInfo()
            }
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                sendLocalCash(cash)
            }
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                fetchPaymentPolicy()
            }
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                balanceFlow.collect {
                    fetchPaymentPolicy()
                }
            }
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
                .observeEvent<PositionedRewardEvent>(
                    ProcessLifecycleOwner.get(),
                    PositionedRewardEvent::class.java.name,
                    Lifecycle.State.STARTED,
                    Dispatchers.Main.immediate,
                    false,
                    CountIncrementer
                )
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
                .observeEvent<RewardEvent>(
                    ProcessLifecycleOwner.get(),
                    RewardEvent::class.java.name,
                    Lifecycle.State.STARTED,
                    Dispatchers.Main.immediate,
                    false,
                    CountAdder
                )
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
                .observeEvent<TaskRecord>(
                    ProcessLifecycleOwner.get(),
                    TaskRecord::class.java.name,
                    Lifecycle.State.STARTED,
                    Dispatchers.Main.immediate,
                    false,
                    WalletEventHandler
                )
        }

        fun withdraw(walletItemData: WalletItemEntity, withdrawCallback: WithdrawCallback2?) {
            val packageInfo = AppContext.appContext!!.packageManager
                .getPackageInfo(AppContext.appContext!!.packageName, 0)
            val request = PrePay.PrePayReq.newBuilder()
                .setCommon(CommonInfoProvider.commonInfo())
                .setOpenid(UserInfoHolder.userInfoFlow.value?.openid.orEmpty())
                .setWithdrawalType(1)
                .setFlag(walletItemData.flag)
                .setAmount((walletItemData.cash * 100f).toInt())
                .setGoldAmount((walletItemData.cash * 100f / 10000f).toInt())
                .setTaskId(StringDecoder.decode("", ""))
                .setDesc(AppContext.appContext!!.resources.getString(packageInfo.applicationInfo.labelRes) + StringDecoder.decode("", ""))
                .setPayMode(1).build()
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                ApiClient.request(StringDecoder.decode("", ""), request)
                    .toApiFlow(object : BaseCallback<PrePay.PrePayRsp>() {})
                    .asFlow()
                    .catch {
                    }.collect { response ->
                        if (response.code == 0 && response.hasSignature() && response.hasSignTime()) {
                            withdrawCallback?.success(
                                TaskLauncherData(
                                    AppContext.appContext!!.packageName,
                                    response.signature.toByteArray(),
                                    response.signTime,
                                    responseData = WeChatPayResult(
                                        response.outTradeNo,
                                        null,
                                        response.total,
                                        walletItemData.flag
                                    ).toString()
                                )
                            )
                        } else {
                            withdrawCallback?.failed(StringDecoder.decode("", ""))
                        }
                    }
            }
        }

        suspend fun sendUserInfo() {
            val content = JSONObject().apply {
                put(StringDecoder.decode("", ""), AppContext.appContext!!.packageName)
                put(
                    StringDecoder.decode("", ""),
                    UserInfoHolder.userInfoFlow.value?.openid.orEmpty()
                )
                put(StringDecoder.decode("", ""), EventTracker.config.refresh().let { DeviceId.get() })
            }
            HttpRequest.create(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), AppContext.appContext!!.packageName)
                .param(StringDecoder.decode("", ""), UserInfoHolder.userInfoFlow.value?.openid.orEmpty())
                .param(StringDecoder.decode("", ""), EventTracker.config.refresh().let { DeviceId.get() })
                .setScheduler(Schedulers.io())
                .toApiFlow(WalletContentCallback())
                .asFlow()
                .collect {
                }
        }

        suspend fun sendLocalCash(localCash: Int) {
            val content = JSONObject().apply {
                put(StringDecoder.decode("", ""), AppContext.appContext!!.packageName)
                put(
                    StringDecoder.decode("", ""),
                    UserInfoHolder.userInfoFlow.value?.openid.orEmpty()
                )
                put(StringDecoder.decode("", ""), EventTracker.config.refresh().let { DeviceId.get() })
                put(
                    StringDecoder.decode("", ""),
                    JSONObject().put(StringDecoder.decode("", ""), localCash)
                        .toString()
                )
            }
            HttpRequest.create(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), AppContext.appContext!!.packageName)
                .param(StringDecoder.decode("", ""), UserInfoHolder.userInfoFlow.value?.openid.orEmpty())
                .param(StringDecoder.decode("", ""), EventTracker.config.refresh().let { DeviceId.get() })
                .param(
                    StringDecoder.decode("", ""),
                    JSONObject().put(StringDecoder.decode("", ""), localCash)
                        .toString()
                )
                .setScheduler(Schedulers.io())
                .toApiFlow(object : BaseCallback<ContentResponse>() {})
                .asFlow()
                .collect {
                }
        }

        suspend fun fetchPaymentPolicy(walletConfigCallback: WithdrawCallback? = null) {
            val request2 = GetPaymentPolicy.GetPaymentPolicyReq.newBuilder()
                .setCommon(CommonInfoProvider.commonInfo())
                .setOpenid(UserInfoHolder.userInfoFlow.value?.openid.orEmpty())
                .setTaskId(StringDecoder.decode("", ""))
                .setType(3).build()
            ApiClient.request(StringDecoder.decode("", ""), request2)
                .toApiFlow(object : BaseCallback<GetPaymentPolicy.GetPaymentPolicyResp>() {})
                .asFlow()
                .catch {
                }.collect {
                    if (it.code == 0) {
                        walletConfigCallback?.success(WalletConfigData(it))
                    } else {
                        walletConfigCallback?.error(WalletConfigError())
                    }
                }
        }

    class WalletContentCallback : BaseCallback<ContentResponse>()
}
