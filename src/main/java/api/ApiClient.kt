package api

import apiflow.toApiFlow
import callback.BaseCallback
import com.b.w.ui.core.proto.PrePay
import com.b.w.ui.core.proto.Withdraw
import com.google.protobuf.MessageLite
import http.HttpRequest
import android.util.Base64

/** Calls of the app's server: a protobuf message POSTed to a path, answered with a CommonResponse. */
object ApiClient {
    @JvmStatic
    val instance: ApiClient get() = this

    @JvmStatic
    fun request(url: String, body: MessageLite): HttpRequest = HttpRequest.create(url).body(body)

    @JvmStatic
    fun prePay(url: String, body: PrePay.PrePayReq): HttpRequest = request(url, body)

    /** The clear text of an encoded content field of an answer. */
    @JvmStatic
    fun decode(content: String): String = String(Base64.decode(content, Base64.DEFAULT), Charsets.UTF_8)

    fun <T> jxWithdraw(priceMark: String, prizeName: String, price: Int, token: BaseCallback<T>) =
        request(
            "",
            Withdraw.WithdrawReq.newBuilder()
                .setCommon(CommonInfoProvider.commonInfo())
                .setPriceMark(priceMark)
                .setPrizeName(prizeName)
                .setPrice(price)
                .build()
        ).toApiFlow(token)
}
