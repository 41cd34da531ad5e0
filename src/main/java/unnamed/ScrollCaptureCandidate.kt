/*
 * Holds a capture node with its depth, window viewport bounds and layout coordinates; toString
 * prints them field by field.
 */
package unnamed

class ScrollCaptureCandidate(
    val node: CaptureNode,
    val depth: Int,
    val viewportBoundsInWindow: WindowBounds,
    val coordinates: LayoutCoordinates
) {
    override fun toString(): String =
        "ScrollCaptureCandidate(node=$node, depth=$depth, viewportBoundsInWindow=$viewportBoundsInWindow, coordinates=$coordinates)"
}
