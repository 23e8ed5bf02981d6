package apiflow

import api.ApiFlow
import callback.BaseCallback
import http.HttpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The call, its answer read as the token's type. */
fun <T> HttpRequest.toApiFlow(token: BaseCallback<T>): ApiFlow<T> = ApiFlow(this, token.type)

/** A flow that emits the call's answer once. */
fun <T> ApiFlow<T>.asFlow(): Flow<T> = flow { emit(await()) }
