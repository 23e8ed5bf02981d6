package app.wallet.withdraw

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import callback.BaseCallback
import api.ApiClient
import app.reward.task2.TaskRecord
import strings.StringDecoder
import com.b.w.mobile.ui.core.wallet.WalletItemData
import com.b.w.ui.core.proto.Response
import com.bml.common.fridge.Fridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

object WalletManager {
    val goldFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    private var cache: List<WalletItemData>? = null

    val taskRecordObserver: (TaskRecord) -> Unit = { taskRecord ->
        if (taskRecord.taskPosition == StringDecoder.decode("", "")) {
            GlobalScope.launch(Dispatchers.IO) {
                fetchPaymentPolicy(object : WithdrawCallback {
                    override fun callback() {}
                    override fun onFailed() {}
                })
            }
        } else if (taskRecord.taskPosition == StringDecoder.decode("", "")) {
            GlobalScope.launch(Dispatchers.IO) {
                fetchPaymentPolicy(object : WithdrawCallback {
                    override fun callback() {
                        GlobalScope.launch(Dispatchers.IO) {
                            val wallet = getFirstWalletItem()
                            val couponId = wallet?.additional?.flag
                            val item = WalletItemEntity(0, 30, couponId, 1, false, false, false, true)
                            WalletDatabase.Companion.walletItemDao.insert(item)
                        }
                    }

                    override fun onFailed() {}
                })
            }
        }
    }

    suspend fun fetchPaymentPolicy(valueCallback: WithdrawCallback) {
        PaymentPolicyHelper().fetch(GlobalCallback.callback(), valueCallback)
    }

    fun getFirstWalletItem(): WalletItemData? {
        val cache = cache
        return cache?.firstOrNull()
    }

    /**
     * 领奖
     */
    suspend fun withdraw(
        withdrawCallback: WithdrawCallback2?,
        walletItemData: WalletItemEntity,
        priceMark: String,
        prizeName: String,
        price: Int
    ) {
        val await = ApiClient.jxWithdraw(priceMark, prizeName, price, object : BaseCallback<Response.CommonResponse>() {})
        flow { emit(await.await()) }
            .catch { withdrawCallback?.onResult(WithdrawStatus.FAILED, walletItemData) }
            .collect { response ->
                // 600076 counts as a successful withdrawal as well
                if (response.code == 200 || response.code == 600076) {
                    goldFlow.value = goldFlow.value + 1
                    Fridge.get().putInt(StringDecoder.decode("", ""), goldFlow.value)
                    withdrawCallback?.onResult(WithdrawStatus.SUCCESS, walletItemData)
                    ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) { WalletDatabase.Companion.walletItemDao.delete(walletItemData) }
                    return@collect
                }

                withdrawCallback?.onResult(WithdrawStatus.FAILED, walletItemData)
                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) { WalletDatabase.Companion.walletItemDao.delete(walletItemData) }
            }
    }
}
