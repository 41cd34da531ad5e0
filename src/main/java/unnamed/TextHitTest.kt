package unnamed

/**
 * Returns whether [position] lies within the bounds of the node's layout.
 */
internal fun isPositionInBounds(listener: EventListener2, position: Long): Boolean {
    if (!listener.node.attached) {
        return false
    }

    val textLayoutResult = layoutNodeOf(listener).chain.inner
    if (!textLayoutResult.tail.attached) {
        return false
    }

    // Layout bounds from its origin and its packed width and height
    val size = textLayoutResult.size
    val start = textLayoutResult.toRoot(0L)
    val left = IL1.e(start)
    val top = IL1.f(start)
    // size packs width in the high 32 bits and height in the low 32; width 100 and height 40 give
    // (100 shl 32) or 40.
    val right = left + (size shr 32).toInt()
    val bottom = top + (size and 0xffffffffL).toInt()

    val x = IL1.e(position)
    val y = IL1.f(position)

    // Both edges are inclusive, so points on the border count as inside.
    return x in left..right && y in top..bottom
}
