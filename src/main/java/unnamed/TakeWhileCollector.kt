package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that forwards items to [downstream] while [predicate] holds.
 * Used by takeWhile.
 *
 * @param downstream the downstream collector
 * @param predicate the predicate to check for each item
 * @throws AbortFlowException if the predicate returns false
 */
class TakeWhileCollector<T>(
    val downstream: FlowCollector<T>,
    val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The first item failing the predicate is neither emitted nor followed by any later item.
        if (predicate(value)) {
            downstream.emit(value)
        } else {
            // Passing this collector lets the catcher tell its own abort from one thrown
            // elsewhere.
            throw AbortFlowException(this)
        }
    }
}
