/*
 * Passes only TradeWalletModel values on to the wrapped collector and silently drops every other
 * emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector<R>(
    val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is TradeWalletModel) {
            collector.emit(value)
        }
    }
}
