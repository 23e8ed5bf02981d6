/*
 * Keeps a wallet's counters and talks to the server about them: a view count stored in Fridge that
 * reward events raise, plus balance, pending and gold values held in state flows seeded from
 * Fridge. init runs once and launches coroutines on the process lifecycle scope that report user
 * info and the local count, load the payment policy and reload it on each balance change, and it
 * subscribes three event-bus observers. Replies to the user-info and local-count requests pass
 * through ResponseParser into pendingFlow. Withdrawal either sends a pre-pay request or calls a
 * reward withdraw endpoint whose success raises goldFlow. The persister and forwarder functions,
 * once collected, write the flows back to storage and resync the wallet on each gold change.
 */
package app.wallet.withdraw

import api.ApiClient
import api.CommonInfoProvider
import apiflow.asFlow
import apiflow.toApiFlow
import scheduler.Schedulers
import http.HttpRequest
import callback.BaseCallback
import logging.Logger
import device.DeviceId
import strings.StringDecoder
import app.track.EventTracker
import app.vip.UserInfoHolder
import app.util.AppContext
import app.reward.task.PositionedRewardEvent
import app.reward.task.RewardEvent
import app.reward.task.TaskRecord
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
import api.ApiFlow
import com.b.w.ui.core.proto.Response
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import reward.task.TaskManagerImpl

object WalletManager {
        /**
         * The getter always returns 5, and deductViewCount subtracts this amount per call.
         */
        val minWithdrawal: Int
            get() = 5

        @JvmField
        val userKey = StringDecoder.decode("", "")

        @JvmField
        val amountKey = StringDecoder.decode("", "")

        @JvmField
        val timeKey = StringDecoder.decode("", "")

        @JvmField
        val viewCountKey = StringDecoder.decode("", "")

        /**
         * Stays null until assigned from outside this object, so firstWalletItem is null both
         * before that and when the list is empty.
         */
        var walletItems: List<WalletItemData>? = null
        val firstWalletItem
            get() = walletItems?.firstOrNull()

        /**
         * All three flows read their start value from Fridge once, when the object is first
         * touched, and default to 0. Later writes to storage do not reach the flows unless a
         * collector or caller sets them.
         */
        val balanceFlow =
            MutableStateFlow(Fridge.get().getInt(StringDecoder.decode("", ""), 0))
        val pendingFlow =
            MutableStateFlow(Fridge.get().getInt(StringDecoder.decode("", ""), 0))
        val goldFlow =
            MutableStateFlow(Fridge.get().getInt(StringDecoder.decode("", ""), 0))

        /**
         * Read from storage on every access, not cached, so the counter updates made by the reward
         * observers show up at once.
         */
        val viewCount: Int get() = Fridge.get().getInt(viewCountKey, 0)

        fun deductViewCount() {
            // The result is clamped at zero. For example, 7 views become 2, while 3 views become 0
            // rather than -2.
            Fridge.get().putInt(viewCountKey, (viewCount - minWithdrawal).coerceAtLeast(0))
        }

        var started = AtomicBoolean(false)
        fun init() {
            // compareAndSet makes a second or concurrent call return here, so the coroutines and
            // bus observers are registered only once per process.
            if (started.compareAndSet(false, true).not()) return
            Logger.log(StringDecoder.decode("", ""))
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                sendUserInfo()
            }
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                sendLocalCash(viewCount)
            }
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                fetchPaymentPolicy()
            }
            // A StateFlow hands its current value to a new collector at once, so this loop also
            // fetches the policy at startup, in addition to the launch above. After that it
            // fetches only when the balance changes to a different value.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                balanceFlow.collect {
                    fetchPaymentPolicy()
                }
            }
            // Each observer is tied to the process lifecycle and receives events on the main
            // dispatcher only while the process is at least STARTED.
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
                    taskRecordObserver
                )
        }

        fun withdraw(walletItemData: WalletItemEntity, withdrawCallback: WithdrawResultCallback) {
            // AppContext.appContext is force-unwrapped, so calling this before the context is set
            // throws a NullPointerException.
            val packageInfo = AppContext.appContext!!.packageManager
                .getPackageInfo(AppContext.appContext!!.packageName, 0)
            val request = PrePay.PrePayReq.newBuilder()
                .setCommon(CommonInfoProvider.commonInfo())
                .setOpenid(UserInfoHolder.userInfoFlow.value?.openid.orEmpty())
                .setWithdrawalType(1)
                .setFlag(walletItemData.flag.orEmpty())
                .setAmount((walletItemData.cash * 100f).toInt())
                .setGoldAmount((walletItemData.cash * 100f / 10000f).toInt())
                .setTaskId(StringDecoder.decode("", ""))
                .setDesc(AppContext.appContext!!.resources.getString(packageInfo.applicationInfo.labelRes) + StringDecoder.decode("", ""))
                .setPayMode(1).build()
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                // The request, callback and item are handed to PrePayCoroutine, whose invoke
                // performs the call. This function returns before that work finishes.
                PrePayCoroutine(request, withdrawCallback, walletItemData)()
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
            // Only the params set here are sent. The JSON object built above is not passed to the
            // request.
            HttpRequest.create(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), AppContext.appContext!!.packageName)
                .param(StringDecoder.decode("", ""), UserInfoHolder.userInfoFlow.value?.openid.orEmpty())
                .param(StringDecoder.decode("", ""), EventTracker.config.refresh().let { DeviceId.get() })
                .setScheduler(Schedulers.io())
                .toApiFlow(WalletContentCallback())
                .asFlow()
                .catch {
                }.collect(ResponseParser)
        }

        /**
         * Called from init and syncWallet with the current view count, which is sent as a small
         * JSON string under a decoded field name.
         */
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
                .catch {
                }.collect(ResponseParser)
        }

        /**
         * policyCallback defaults to null and is passed unchanged to PaymentPolicyCollector.
         * Request failures are swallowed by the empty catch.
         */
        suspend fun fetchPaymentPolicy(policyCallback: PaymentPolicyCallback? = null) {
            val request = GetPaymentPolicy.GetPaymentPolicyReq.newBuilder()
                .setCommon(CommonInfoProvider.commonInfo())
                .setOpenid(UserInfoHolder.userInfoFlow.value?.openid.orEmpty())
                .setTaskId(StringDecoder.decode("", ""))
                .setType(3).build()
            ApiClient.request(StringDecoder.decode("", ""), request)
                .toApiFlow(object : BaseCallback<Response.CommonResponse>() {})
                .asFlow()
                .catch {
                }.collect(PaymentPolicyCollector(policyCallback))
        }

    class WalletContentCallback : BaseCallback<ContentResponse>()

    /**
     * Compares the task position with two decoded values. The first match only refreshes the
     * policy, with a callback that does nothing. The second match also inserts a wallet item once
     * the policy has loaded. Any other position is ignored.
     */
    val taskRecordObserver: (TaskRecord) -> Unit = { taskRecord ->
        if (taskRecord.taskPosition == StringDecoder.decode("", "")) {
            GlobalScope.launch(Dispatchers.IO) {
                fetchPaymentPolicy(object : PaymentPolicyCallback {
                    override fun onPolicyLoaded() {}
                    override fun onFailed() {}
                })
            }
        } else if (taskRecord.taskPosition == StringDecoder.decode("", "")) {
            GlobalScope.launch(Dispatchers.IO) {
                fetchPaymentPolicy(object : PaymentPolicyCallback {
                    override fun onPolicyLoaded() {
                        GlobalScope.launch(Dispatchers.IO) {
                            val wallet = firstWalletItem
                            val couponId = wallet?.additional?.flag
                            // Uses the first wallet item's additional flag, which may be null. The
                            // constructor arguments differ from those in CardInsertCallback only
                            // in the fifth argument (false here) and the last (true here).
                            val item = WalletItemEntity(0, 30, couponId, 1, false, false, false, true)
                            WalletDatabase.walletItemDao().insert(item)
                        }
                    }

                    override fun onFailed() {}
                })
            }
        }
    }


    /**
     * 领奖
     */
    suspend fun withdraw(
        withdrawCallback: WithdrawResultCallback?,
        walletItemData: WalletItemEntity,
        priceMark: String,
        prizeName: String,
        price: Int
    ) {
        // The call is made here. The flow below only awaits its result when collected, so one
        // response drives one branch.
        val apiFlow = ApiClient.jxWithdraw(priceMark, prizeName, price, object : BaseCallback<Response.CommonResponse>() {})
        flow { emit(apiFlow.await()) }
            .catch { withdrawCallback?.onResult(WithdrawStatus.FAILED, walletItemData) }
            .collect { response ->
                // 600076 counts as a successful withdrawal as well
                if (response.code == 200 || response.code == 600076) {
                    // Raising goldFlow persists the new value and, when syncForwarder is being
                    // collected, triggers a syncWallet.
                    goldFlow.value = goldFlow.value + 1
                    Fridge.get().putInt(StringDecoder.decode("", ""), goldFlow.value)
                    withdrawCallback?.onResult(WithdrawStatus.SUCCESS, walletItemData)
                    ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) { WalletDatabase.walletItemDao().delete(walletItemData) }
                    return@collect
                }

                // Any other response code also ends in deletion of the item, so a failed attempt
                // removes it just as a success does.
                withdrawCallback?.onResult(WithdrawStatus.FAILED, walletItemData)
                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) { WalletDatabase.walletItemDao().delete(walletItemData) }
            }
    }


    /**
     * The returned flow is cold: await runs only when it is collected, and runs again for each
     * collection.
     */
    fun awaitResponseFlow(apiFlow: ApiFlow<ContentResponse>) = flow { emit(apiFlow.await()) }

    // Reads the pending value from the response body and publishes it.
    object ResponseParser: FlowCollector<ContentResponse> {

        suspend fun parseResponse(response: ContentResponse) {
            val res = JSONObject(response.body.content)
            // getInt throws when the field is missing or not numeric, and the pending value is
            // then left unchanged.
            WalletManager.pendingFlow.value = res.getInt(StringDecoder.decode("", ""))
        }

        override suspend fun emit(value: ContentResponse) {
            parseResponse(value)
        }

    }

    // Syncs the wallet unless the task manager reports it as enabled.
    suspend fun loginCheckTask() {
        // The two steps run sequentially inside syncWallet, the local count first and the policy
        // after it.
        if (!TaskManagerImpl.isEnabled()) {
            syncWallet()
        }
    }

    object BalanceCollector: FlowCollector<Int> {

        suspend fun saveInt(it: Int) {
            Fridge.get().putInt(StringDecoder.decode("", ""), it)
        }

        override suspend fun emit(value: Int) {
            saveInt(value)
        }

    }

    /**
     * Collecting a StateFlow never completes, so this suspends for the life of the calling scope.
     * It first writes the current balance, then writes each distinct new value.
     */
    suspend fun balancePersister() {
        WalletManager.balanceFlow.collect(BalanceCollector)
    }

    object PendingCollector: FlowCollector<Int> {

        suspend fun saveInt(it: Int) {
            Fridge.get().putInt(StringDecoder.decode("", ""), it)
        }

        override suspend fun emit(value: Int) {
            saveInt(value)
        }
    }

    suspend fun pendingPersister() {
        // Like balancePersister, this never returns and writes the current pending value first.
        WalletManager.pendingFlow.collect(PendingCollector)
    }

    // Every emitted value triggers a wallet sync.
    object SyncCollector: FlowCollector<Int> {

        suspend fun refresh(it: Int) {
            // The emitted value is ignored, and only the fact that an emission happened matters.
            syncWallet()
        }

        override suspend fun emit(value: Int) {
            refresh(value)
        }

    }

    suspend fun syncForwarder() {
        // The current gold value is emitted at once, so starting this runs one sync immediately,
        // then one per distinct gold change.
        WalletManager.goldFlow.collect(SyncCollector)
    }

    object CountIncrementer: (PositionedRewardEvent) -> Unit {

        override fun invoke(reward: PositionedRewardEvent) {
            // Events with an empty task position are skipped. Otherwise the value written is
            // viewCount plus one, under a decoded key.
            if (reward.taskPosition.isNotEmpty()) {
                val count = WalletManager.viewCount
                Fridge.get().putInt(StringDecoder.decode("", ""), count + 1)
            }
        }
    }

    object CountAdder: (RewardEvent) -> Unit {
        override fun invoke(reward: RewardEvent) {
            val count = WalletManager.viewCount
            // Every RewardEvent counts twice. For example, a view count of 3 becomes 5.
            Fridge.get().putInt(StringDecoder.decode("", ""), count + 2)
        }
    }

    class CardInsertCallback : PaymentPolicyCallback {
        override fun onPolicyLoaded() {
            GlobalScope.launch(Dispatchers.IO) {
                val walletItem = firstWalletItem
                val card = walletItem?.additional?.flag
                // The entity is built from the first wallet item's additional flag, which is null
                // when walletItems is null or empty, and is inserted on the IO dispatcher.
                val entity = WalletItemEntity(0, 30, card, 1, true, false, false, false)
                WalletDatabase.walletItemDao().insert(entity)
            }
        }

        override fun onFailed() {

        }
    }

    /** Sends the local cash and fetches the policy again. */
    suspend fun syncWallet() {
        // This step must finish, or throw, before the policy request starts, so a failure in
        // ResponseParser skips the policy fetch.
        sendLocalCash(viewCount)
        fetchPaymentPolicy()
    }

    /** A reward video was played: one more view toward the next withdraw. */
    fun onPlayVideo() {
        // This is the plain way to add one view, with no check on task position, unlike
        // CountIncrementer.
        Fridge.get().putInt(viewCountKey, viewCount + 1)
    }
}
