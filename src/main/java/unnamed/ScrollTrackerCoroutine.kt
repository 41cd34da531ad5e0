/*
 * Scrolls the owner's semantics node vertically by a delta through its scrollByOffset action and
 * returns how far it actually moved along y.
 */
package unnamed

class ScrollTrackerCoroutine(
    private val owner: ScrollOwner
) : suspend (Float) -> Float {


    override suspend fun invoke(delta: Float): Float {
        // Throws if the node's config has no scrollByOffset action.
        val scrollByOffset = SemanticsLookup.getOrNull(owner.node.config, ScrollActions.scrollByOffset)
            ?: throw IllegalStateException("Required value was null.")
        val reverse = owner.node.config.get(ScrollProperties.verticalRange).reverseScrolling
        val packed = OffsetBuilder.create(0.0F, if (reverse) -delta else delta)
        val result = scrollByOffset(PointOffset(packed)).packedValue
        val y = PointOffset.getY(result)
        // The sign is flipped on the way in and back on the way out, so with reverse scrolling a
        // delta of 10 is sent as -10, and a consumed y of -10 is returned as 10.
        return if (reverse) -y else y
    }

}
