/*
 * Decides whether a local point lies inside a shape given as a plain rect, a rounded rect or a
 * path. Plain rects use a half-open bounds check. Rounded rects use per-corner ellipse tests when
 * the radii fit. Every other case is decided by combining the path with a tiny square around the
 * point. The two optional DrawPath arguments are reused as buffers when passed, otherwise new
 * paths are created.
 */
package unnamed

object ShapeHitTester {

    fun hitTest(
        source: RectSource,
        localX: Float, localY: Float,
        scratchPath: DrawPath?,
        opResult: DrawPath?,
    ): Boolean = when (source) {
        is RectSource.FixedRectSource -> {
            val r = source.rect
            // Left and top are inclusive, right and bottom exclusive, so in a rect spanning 0..10
            // a point at x=10 misses.
            localX >= r.left && localX < r.right &&
                    localY >= r.top && localY < r.bottom
        }

        is RectSource.ScaledRectSource -> {
            val rr = source.rect
            // Points outside the bounding box fail here, before any radius work.
            if (localX < rr.left || localX >= rr.right ||
                localY < rr.top || localY >= rr.bottom
            ) {
                false
            } else {
                val top = rr.top
                val bottom = rr.bottom
                val left = rr.left
                val right = rr.right
                val tlr = rr.topLeftRadius
                val trr = rr.topRightRadius
                val brr = rr.bottomRightRadius
                val blr = rr.bottomLeftRadius

                // getX of each packed corner radius is used as the horizontal radius and getY as
                // the vertical one, matching how isInsideEllipse reads them.
                val tlRx = FloatMath.getX(tlr)
                val trRx = FloatMath.getX(trr)
                val brRx = FloatMath.getX(brr)
                val blRx = FloatMath.getX(blr)
                val tlRy = FloatMath.getY(tlr)
                val trRy = FloatMath.getY(trr)
                val brRy = FloatMath.getY(brr)
                val blRy = FloatMath.getY(blr)

                // Corner ellipses only fit when the radii along each edge sum to at most that
                // edge's length. For example, width 100 with top radii 60 and 50 fails and falls
                // back to the path test.
                if (tlRx + trRx <= rr.width &&
                    blRx + brRx <= rr.width &&
                    tlRy + blRy <= rr.height &&
                    trRy + brRy <= rr.height
                ) {

                    // Each corner ellipse's center is inset from the corner by its radii. A point
                    // is tested against that ellipse only when it lies past the center toward the
                    // corner.
                    val topLeftCenterX = left + tlRx
                    val topLeftCenterY = top + tlRy
                    val topRightCenterX = right - trRx
                    val topRightCenterY = top + trRy
                    val bottomLeftCenterX = left + blRx
                    val bottomLeftCenterY = bottom - blRy
                    val bottomRightCenterX = right - brRx
                    val bottomRightCenterY = bottom - brRy

                    // Regions are checked in the order top-left, bottom-left, top-right,
                    // bottom-right, and the first match decides. A point in none of them is
                    // inside, because the bounds already passed. With 10 radii in 0..100, point
                    // (1,1) is tested against center (10,10): 0.81+0.81 = 1.62 > 1, so it misses.
                    when {

                        localX < topLeftCenterX && localY < topLeftCenterY ->
                            isInsideEllipse(localX, localY, tlr, topLeftCenterX, topLeftCenterY)

                        localX < bottomLeftCenterX && localY > bottomLeftCenterY ->
                            isInsideEllipse(localX, localY, blr, bottomLeftCenterX, bottomLeftCenterY)

                        localX > topRightCenterX && localY < topRightCenterY ->
                            isInsideEllipse(localX, localY, trr, topRightCenterX, topRightCenterY)

                        localX > bottomRightCenterX && localY > bottomRightCenterY ->
                            isInsideEllipse(localX, localY, brr, bottomRightCenterX, bottomRightCenterY)

                        else -> true
                    }

                } else {

                    // Radii don't fit the bounds: fall back to testing against the filled path
                    val filled = opResult ?: PathFactory.create()
                    filled.addRoundRect(rr, DrawPath.Direction.CounterClockwise)

                    pathIntersectsPoint(filled, localX, localY, scratchPath, opResult)
                }
            }
        }

        is RectSource.LayoutRectSource -> {
            // Arbitrary outlines are always decided by the path test.
            pathIntersectsPoint(source.layout, localX, localY, scratchPath, opResult)
        }
    }

    /**
     * Adds a 0.01-wide square centered on the point to the touch path, then combines it with src
     * by op code 1 into the result path. A non-empty result counts as a hit.
     */
    fun pathIntersectsPoint(
        src: DrawPath,
        px: Float, py: Float,
        scratchPath: DrawPath?,
        opResult: DrawPath?,
    ): Boolean {
        // Tiny square around the point, intersected with the source path
        val probe = NodeBounds(
            left = px - 0.005f,
            top = py - 0.005f,
            right = px + 0.005f,
            bottom = py + 0.005f
        )
        val touchPath = scratchPath ?: PathFactory.create()
        touchPath.addRect(probe, DrawPath.Direction.CounterClockwise)
        val resultPath = opResult ?: PathFactory.create()
        resultPath.op(src, touchPath, 1)
        val empty = resultPath.isEmpty
        // Emptiness is read before both paths are reset, so buffers supplied by the caller come
        // back cleared for the next call.
        resultPath.reset()
        touchPath.reset()
        return !empty
    }

    /**
     * Ellipse inequality (dx/rx)² + (dy/ry)² ≤ 1, with the boundary counted as inside. With radii
     * 10 and 20, center (10,20) and point (4,12): 36/100 + 64/400 = 0.52, which is inside.
     */
    fun isInsideEllipse(
        x: Float, y: Float,
        radii: Long,
        cx: Float, cy: Float,
    ): Boolean {
        val dx = x - cx
        val dy = y - cy
        val rx = FloatMath.getX(radii)
        val ry = FloatMath.getY(radii)
        return (dx * dx) / (rx * rx) + (dy * dy) / (ry * ry) <= 1f
    }
}
