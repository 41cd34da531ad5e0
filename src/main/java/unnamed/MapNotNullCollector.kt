/*
 * Flow collector that turns each incoming Constraints into a Size and passes it to upstream,
 * dropping zero constraints. A bounded axis becomes pixels of its maximum, an unbounded one
 * Undefined.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MapNotNullCollector<T>(val upstream : FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value : T) {
        val dtoSize = value as Constraints
        val size =
            if (dtoSize.isZero) null
            else {
                Size(
                    width = if (dtoSize.hasBoundedWidth) Dimension.Pixels(dtoSize.maxWidth) else Dimension.Undefined,
                    height = if (dtoSize.hasBoundedHeight) Dimension.Pixels(dtoSize.maxHeight) else Dimension.Undefined)
            }

        size?.let { upstream.emit(it as T) }
    }
}
