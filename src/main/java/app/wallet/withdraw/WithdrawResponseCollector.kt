/*
 * Turns each pre-pay answer into withdraw callbacks: success or failed comes first, then onResult
 * with SUCCESS or FAILED for the same item, so onResult is always the last call.
 */
package app.wallet.withdraw

import app.util.AppContext
import com.b.w.ui.core.proto.PrePay
import kotlinx.coroutines.flow.FlowCollector
import strings.StringDecoder

/** The pre-pay's answer: a signed order hands the payment launcher its data, anything else fails the withdrawal. */
class WithdrawResponseCollector(
    private val withdrawCallback: WithdrawResultCallback,
    private val walletItemData: WalletItemEntity,
) : FlowCollector<PrePay.PrePayRsp> {
    override suspend fun emit(value: PrePay.PrePayRsp) {
        // All three conditions are needed: a code of 0 with a missing signature or sign time still
        // takes the failure path.
        if (value.code == 0 && value.hasSignature() && value.hasSignTime()) {
            // responseData is the toString text of a WeChatPayResult whose prepayId stays null and
            // whose flag comes from the item; appContext must be set, or the !! throws.
            withdrawCallback.success(
                TaskLauncherData(
                    AppContext.appContext!!.packageName,
                    value.signature.toByteArray(),
                    value.signTime,
                    responseData = WeChatPayResult(
                        value.outTradeNo,
                        null,
                        value.total,
                        walletItemData.flag
                    ).toString()
                )
            )
            withdrawCallback.onResult(WithdrawStatus.SUCCESS, walletItemData)
        } else {
            withdrawCallback.failed(StringDecoder.decode("", ""))
            withdrawCallback.onResult(WithdrawStatus.FAILED, walletItemData)
        }
    }
}
