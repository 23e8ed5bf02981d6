/*
 * Turns a payment-policy response into wallet state: emit hands each response to handleResponse,
 * which unpacks the policy, decodes and parses its content, updates WalletManager, then reports to
 * the optional callback.
 */
package app.wallet.withdraw

import api.ApiClient
import json.JsonHelper
import com.b.w.mobile.ui.core.wallet.WalletConfigData
import com.b.w.ui.core.proto.GetPaymentPolicy
import com.b.w.ui.core.proto.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * 支付策略收集器
 *
 * @property policyCallback 回调
 */
class PaymentPolicyCollector(
    val policyCallback: PaymentPolicyCallback?
) : FlowCollector<Response.CommonResponse> {

    override suspend fun emit(value: Response.CommonResponse) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: Response.CommonResponse) {
        val policy = GetPaymentPolicy.GetPaymentPolicyResp.parseFrom(response.data.value.toByteArray())
        if (!policy.content.isNullOrEmpty()) {
            val decodeStr = ApiClient.decode(policy.content)
            // A payload that fails to parse becomes null rather than throwing, so onPolicyLoaded
            // still runs with balance 0 and walletItems null.
            val data = try {
                JsonHelper.instance
                    .adapter(WalletConfigData::class.java)
                    .fromJson(decodeStr)
            } catch (e: Exception) {
                null
            }
            WalletManager.balanceFlow.value = data?.coin ?: 0
            // Keeps only items with positive remain, e.g. remains 0, 5, 2 keep the last two, then
            // orders them by flag number.
            WalletManager.walletItems = data?.list?.filter { it.remain > 0 }
                ?.sortedWith(FlagOrderComparator())
            policyCallback?.onPolicyLoaded()
        } else {
            policyCallback?.onFailed()
        }
    }
}
