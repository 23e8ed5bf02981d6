package convert

import api.ApiFlow
import apiflow.toApiFlow
import callback.BaseCallback
import http.HttpRequest

/** The call, its answer read as the token's type: the form the pre-pay calls it by. */
fun <T> HttpRequest.asFlow(token: BaseCallback<T>): ApiFlow<T> = toApiFlow(token)
