/*
 * Collector that throws the stored error on every emit and ignores the value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThrowingFlowCollector(
    val error: Throwable
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        throw error
    }

}
