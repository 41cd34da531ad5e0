/*
 * Pairs a measurement with its placeable; visible means the owner node is attached, rechecked on
 * every read.
 */
package unnamed

data class PlaceableResult internal constructor(
    val result: MeasurementResult,
    val placeable: PlaceableNode
) : ValidityScope {
    override val isPlaceableVisible: Boolean get() = placeable.ownerNode().isAttached()
}
