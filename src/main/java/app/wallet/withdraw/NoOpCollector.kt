/*
 * Shared FlowCollector singleton that silently discards every emitted value.
 */
package app.wallet.withdraw

import kotlinx.coroutines.flow.FlowCollector

// Empty collector object
object NoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
