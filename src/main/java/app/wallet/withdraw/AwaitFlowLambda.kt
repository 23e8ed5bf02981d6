/*
 * Awaits the wrapped ApiFlow's result and emits it once into the supplied collector.
 */
package app.wallet.withdraw

import api.ApiFlow
import kotlinx.coroutines.flow.FlowCollector

// Helper class to represent the lambda
class AwaitFlowLambda(private val apiFlow: ApiFlow<*>) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val response = apiFlow.await()
        collector.emit(response)
    }
}
