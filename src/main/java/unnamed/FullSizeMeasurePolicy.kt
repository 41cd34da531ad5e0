package unnamed

// Takes the smallest size the constraints allow and places nothing.
object FullSizeMeasurePolicy : IntrinsicMeasurePolicy {
    /**
     * Children are ignored, so with zero minimum constraints the layout is 0 by 0.
     */
    override fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult =
        scope.createLayoutWithAlignment(
            ConstraintsSubject.minWidth(constraints),
            ConstraintsSubject.minHeight(constraints),
            emptyMap(),
            EmptyPlacementBlock,
        )
}
