package unnamed

/**
 * Shape whose outline is a rectangle filling the given size.
 */
class RectangleShape : TimedRequestFactory {
    override fun create(size: Long, layoutDirection: LayoutDirection, density: Density): RectSource {
        // Layout direction and density are ignored; the rectangle spans from packed 0L to size.
        return RectSource.FixedRectSource(RectFactory.fromPacked(0L, size))
    }
    override fun toString(): String = "RectangleShape"
}
