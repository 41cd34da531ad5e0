/*
 * Drops values while the shared DropCounter's count is below one and bumps the count on each drop;
 * every later value goes to the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DropCollector<T>(
    private val remaining: DropCounter,
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (remaining.count < 1) {
            remaining.count++
            return
        }
        downstream.emit(value)
    }
}
