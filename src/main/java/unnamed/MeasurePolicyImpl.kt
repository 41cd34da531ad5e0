/*
 * Measure policy that ignores its measurables, reports a layout sized from the constraints with no
 * alignment lines, and places nothing.
 */
package unnamed

object MeasurePolicyImpl : MeasurePolicies {
    @JvmField
    val measureBlock: MeasureResultBlock = MeasureResultBlock
    override fun measure(scope: ComposeSizeFactory, measurables: List<MeasurableItem>, constraints: Long): MeasuredLayout =
        scope.createLayoutWithAlignment(
            constraints.layoutWidth(),
            constraints.layoutHeight(),
            emptyMap(),
            measureBlock,
        )
}
