/*
 * Flow that re-emits upstream through one of two collector wrappers, chosen by mode.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProxyFlow<T, R>(private val upstream: Flow<T>, private val mode: Int) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        when (mode) {
            0 -> {
                // A new xd2 for each collect call keeps its state separate for every collector.
                val lastValue = xd2()
                upstream.collect(DropCollector(lastValue, collector))
            }
            else -> {
                // Any mode other than 0 takes this branch.
                upstream.collect(MapFlowCollector(collector))
            }
        }
    }

}
