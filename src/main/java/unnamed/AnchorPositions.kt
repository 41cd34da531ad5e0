/*
 * Declares lookups between float positions and anchors of type T, plus start and end bounds.
 */
package unnamed

interface AnchorPositions<T> {
    val start: Float

    fun anchorForPosition(position: Float): T?

    fun positionOf(value: T): Float

    fun containsValue(value: T): Boolean

    fun findClosestAnchor(position: Float, forward: Boolean): T?

    val end: Float
}
