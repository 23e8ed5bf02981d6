/*
 * Typed await-then-emit step: suspends on an ApiFlow of CommonResponse and passes that response to
 * a CommonResponse collector.
 */
package app.wallet.withdraw

import api.ApiFlow
import com.b.w.ui.core.proto.Response
import kotlinx.coroutines.flow.FlowCollector

// Helper class to represent the lambda
class AwaitResponseFlowLambda(private val apiFlow: ApiFlow<Response.CommonResponse>) {
    suspend operator fun invoke(collector: FlowCollector<Response.CommonResponse>) {
        // If await throws, emit below is skipped and the exception reaches the caller.
        val response = apiFlow.await()
        collector.emit(response)
    }
}
