/*
 * Sends one pre-pay request and routes its outcome: the awaited response goes to
 * WithdrawResponseCollector, and an exception from the request goes to WithdrawFailureHandler.
 */
package app.wallet.withdraw

import api.ApiClient
import strings.StringDecoder
import convert.asFlow
import com.b.w.ui.core.proto.PrePay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 预支付协程
 *
 * @property body 预支付请求
 * @property withdrawCallback 回调
 * @property walletItemData 钱包项目
 */
class PrePayCoroutine(
    private val body: PrePay.PrePayReq,
    private val withdrawCallback: WithdrawResultCallback,
    private val walletItemData: WalletItemEntity,
) {
    suspend operator fun invoke() {
        val dynamicPrefix = ""
        val dynamicSalt = ""
        val key = StringDecoder.decode(dynamicPrefix, dynamicSalt)
        
        val apiFlow = ApiClient.instance.prePay(key, body).asFlow(PrePayResponseType())
        // catch only sees upstream failures, so an error thrown inside the collector skips the
        // failure handler.
        flow { emit(apiFlow.await()) }
            .catch(WithdrawFailureHandler(withdrawCallback, walletItemData))
            .collect(WithdrawResponseCollector(withdrawCallback, walletItemData))
    }
}
