package app.wallet.withdraw

import types.BaseCallback

class CommonResponseType : BaseCallback<com.b.w.ui.core.proto.Response.CommonResponse>()
