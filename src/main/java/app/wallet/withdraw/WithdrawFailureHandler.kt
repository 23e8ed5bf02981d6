/*
 * Has the shape of a Flow.catch action for pre-pay answers: on any error it sends the failure
 * message and then FAILED with the item, emitting nothing downstream.
 */
package app.wallet.withdraw

import com.b.w.ui.core.proto.PrePay
import kotlinx.coroutines.flow.FlowCollector
import strings.StringDecoder

/** A pre-pay call that failed: the withdrawal of the item failed. */
class WithdrawFailureHandler(
    private val withdrawCallback: WithdrawResultCallback,
    private val walletItemData: WalletItemEntity,
) : suspend (FlowCollector<PrePay.PrePayRsp>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PrePay.PrePayRsp>, cause: Throwable) {
        withdrawCallback.failed(StringDecoder.decode("", ""))
        withdrawCallback.onResult(WithdrawStatus.FAILED, walletItemData)
    }
}
