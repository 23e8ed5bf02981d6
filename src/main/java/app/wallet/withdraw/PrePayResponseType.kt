package app.wallet.withdraw

import callback.BaseCallback
import com.b.w.ui.core.proto.PrePay

/** Type token of the pre-pay call: its answer is a [PrePay.PrePayRsp]. */
class PrePayResponseType : BaseCallback<PrePay.PrePayRsp>()
