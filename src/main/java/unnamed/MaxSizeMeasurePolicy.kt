package unnamed

/**
 * Measures every child with the incoming constraints, places all of them at the origin
 * and takes the size of the largest child.
 */
object MaxSizeMeasurePolicy : IntrinsicMeasurePolicy {
    override fun measure(
        scope: ComposeSizeFactory,
        measurables: List<Measurable>,
        constraints: Long
    ) : MeasuredLayout {
        // Every child gets the full incoming constraints. Children of 40x10 and 20x30 give a 40x30
        // layout.
        val placeables = measurables.map { it.measure(constraints) }

        // Find the maximum width and height among all placeables
        val width = placeables.maxByOrNull { it.width }?.width ?: LongSplitter.width(constraints)
        // With no children, width and height come from the constraints through LongSplitter.
        val height = placeables.maxByOrNull { it.height }?.height ?: LongSplitter.height(constraints)

        return scope.createLayoutWithAlignment(
            width,
            height,
            AnnotationFilter.EMPTY
        ) {
            // All children sit at the origin and overlap.
            placeables.forEach { it.place(0, 0) }
        }
    }

}
