/*
 * Wraps a measuring function as a measure policy. It keeps the last constraints, density and
 * result, so a repeated measure pass with equal inputs returns the stored result instead of
 * calling the function again.
 */
package unnamed

// Reuses the last result while constraints and density stay the same.
internal class CachingMeasurePolicy(
    private val measureFunction: LazyGridColumnWidthsFunction
) : MeasurePolicy {
    /**
     * Starts at 0f and cachedResult starts null, so the first measure always calls the function.
     */
    private var density: Float = 0f
    private var cachedConstraints: Constraints = Constraints()
    private var cachedResult: MeasureResult? = null
    override fun MeasureScope.measure(
        constraints: Constraints
    ): MeasureResult = cachedResult.let { cached ->
        if (cached != null && cachedConstraints == constraints && this@CachingMeasurePolicy.density == this@measure.density) {
            cached
        } else {
            cachedConstraints = constraints
            this@CachingMeasurePolicy.density = this@measure.density
            // The new result is stored before it is returned, so the next pass with equal
            // constraints and density can reuse it.
            measureFunction.invoke(this@measure, constraints)
                .apply {
                    cachedResult = this
                }
        }
    }
}
