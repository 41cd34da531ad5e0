/*
 * Placement block that adds two packed offsets component by component, then adds the placeable's
 * position offset and places it with the layer block.
 */
package unnamed

class PlaceWithOffsetLambda(
    val placeable: Placeable,
    val alignmentOffset: Long,
    val animatedOffset: Long,
    val block: (LayerScope) -> Unit
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // x comes from the high 32 bits and y from the low 32 bits, so (10, 5) plus (3, -2) gives
        // (13, 3).
        val position = OffsetUtil.packOffset(
            (alignmentOffset shr 32).toInt() + (animatedOffset shr 32).toInt(),
            (alignmentOffset and 0xffffffffL).toInt() + (animatedOffset and 0xffffffffL).toInt(),
        )
        Placeable.PlacementScope.prepare(scope, placeable)
        placeable.placeAt(IntOffset.add(position, placeable.positionOffset), 0.0f, block)
    }
}
