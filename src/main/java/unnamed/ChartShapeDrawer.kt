/*
 * Draws one filled indicator shape in a given color, choosing the drawing call from the kind of
 * RectSource. A fixed rect becomes a plain rectangle. A scaled rect with no path becomes a rounded
 * rectangle. A layout source, or a scaled rect that has a path, is drawn with drawPath. Each call
 * uses full alpha and FillStyle, and a RectSource subtype outside these three throws
 * NoWhenBranchMatchedException.
 */
package unnamed

object ChartShapeDrawer {
    @JvmStatic
    fun drawIndicator(canvas: ChartCanvas, rectSource: RectSource, color: Long) {
        val alpha = 1f
        val paintStyle = FillStyle
        val path = when (rectSource) {
            is RectSource.FixedRectSource -> {
                with(rectSource.rect) {
                    canvas.drawRect(
                        color,
                        PointFactory.of(left, top),
                        SizeFactory.of(width, height),
                        1f,
                        paintStyle,
                        null,
                        3
                    )
                }

                // Both early returns leave the method here, so only the two path cases reach
                // drawPath below.
                return
            }

            is RectSource.LayoutRectSource -> rectSource.layout
            is RectSource.ScaledRectSource -> when (val scaledRectPath = rectSource.path) {
                null -> {
                    with(rectSource.rect) {
                        // Only the x part of the packed bottom-left radius is used, for both
                        // corner axes, so every corner gets the same circular radius.
                        val radius = FloatMath.unpackX(bottomLeftRadius)
                        return canvas.drawRoundRect(
                            color,
                            PointFactory.of(left, top),
                            SizeFactory.of(width, height),
                            OffsetFactory.of(radius, radius),
                            paintStyle,
                            alpha,
                            null,
                            3
                        )
                    }
                }

                else -> scaledRectPath
            }

            else -> throw NoWhenBranchMatchedException()
        }

        canvas.drawPath(
            path,
            color,
            alpha,
            paintStyle,
            null,
            3
        )
    }
}
