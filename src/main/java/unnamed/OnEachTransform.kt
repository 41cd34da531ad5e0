/*
 * Flow collector that runs a suspending action on each value before passing that value downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class OnEachTransform<T>(
    val downstream: FlowCollector<T>,
    val action: suspend (t: T) -> Unit
): FlowCollector<T> {
    override suspend fun emit(value: T) {
	action(value)
        downstream.emit(value)
    }
}
