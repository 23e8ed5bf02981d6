/*
 * Offers toApiFlow as a static method for Java callers, forwarding to the extension.
 */
package converter

import api.ApiFlow
import apiflow.toApiFlow
import callback.BaseCallback
import http.HttpRequest

object FlowConverters {
    @JvmStatic
    fun <T> toApiFlow(request: HttpRequest, token: BaseCallback<T>): ApiFlow<T> = request.toApiFlow(token)
}
