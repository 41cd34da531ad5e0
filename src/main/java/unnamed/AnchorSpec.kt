/*
 * Maps anchors of type T to float positions and finds anchors by offset.
 */
package unnamed

interface AnchorSpec<T> {
    val offsetMin: Float
    fun closestAnchor(offset: Float, searchUpward: Boolean): T?

    fun anchorAt(offset: Float): T?

    fun positionOf(anchor: T): Float

    fun hasAnchor(anchor: T): Boolean

    val totalDistance: Float
}
