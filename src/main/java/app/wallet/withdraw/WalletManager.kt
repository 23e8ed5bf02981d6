package app.wallet.withdraw

import strings.StringDecoder as StringTable
import api.ApiFlow
import app.reward.task.PositionedRewardEvent
import app.reward.task.RewardEvent
import com.b.w.mobile.ui.core.wallet.ContentResponse
import com.bml.common.fridge.Fridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import reward.task.TaskManagerImpl

class WalletManager {

    fun awaitResponseFlow(await: ApiFlow<*>) = flow { emit(await.await()) }

    // Reads the pending value from the response body and publishes it.
    object ResponseParser: FlowCollector<ContentResponse> {

        suspend fun parseResponse(response: ContentResponse) {
            val res = JSONObject(response.body.content)
            WalletManager.pendingFlow.value = res.getInt(StringTable.decode("", ""))
        }

        override suspend fun emit(value: ContentResponse) {
            parseResponse(value)
        }

    }

    // Syncs the wallet unless the task manager reports it as enabled.
    suspend fun loginCheckTask() {
        if (!TaskManagerImpl.isEnabled()) {
            WalletManager.instance.syncWallet()
        }
    }

    object CountCollector: FlowCollector<Int> {

        suspend fun saveInt(it: Int) {
            Fridge.get().putInt(StringTable.decode("", ""), it)
        }

        override suspend fun emit(value: Int) {
            saveInt(value)
        }

    }

    suspend fun countPersister() {
        WalletManager.balanceFlow.collect(CountCollector)
    }

    object ValueCollector: FlowCollector<Int> {

        suspend fun saveInt(it: Int) {
            Fridge.get().putInt(StringTable.decode("", ""), it)
        }

        override suspend fun emit(value: Int) {
            saveInt(value)
        }
    }

    suspend fun valuePersister() {
        WalletManager.pendingFlow.collect(ValueCollector)
    }

    // Every emitted value triggers a wallet sync.
    object SyncCollector: FlowCollector<Int> {

        suspend fun refresh(it: Int) {
            instance.syncWallet()
        }

        override suspend fun emit(value: Int) {
            refresh(value)
        }

    }

    suspend fun syncForwarder() {
        WalletManager.goldFlow.collect(SyncCollector)
    }

    object CountIncrementer: (PositionedRewardEvent) -> Unit {

        override fun invoke(reward: PositionedRewardEvent) {
            if (reward.position.isNotEmpty()) {
                val cash = WalletManager.instance.getCash()
                Fridge.get().putInt(StringTable.decode("", ""), cash + 1)
            }
        }
    }

    object CountAdder: (RewardEvent) -> Unit {
        override fun invoke(reward: RewardEvent) {
            val cash = WalletManager.instance.getCash()
            Fridge.get().putInt(StringTable.decode("", ""), cash + 2)
        }
    }

    class CardInsertCallback : WithdrawCallback {
        override fun callback() {
            GlobalScope.launch(Dispatchers.IO) {
                val it = instance.getFirstWalletItem()
                val card = it?.additional?.flag
                val entity = WalletItemEntity(0, 30, card, 1, true, false, false, false)
                WalletDatabase.instance.walletItemDao().insert(entity)
            }
        }

        override fun onFailed() {

        }
    }
}
