/*
 * Performs one fling along the scroll axis of a LazyState. It takes the on-axis component of the
 * packed availableVelocity, lets the state's handler fling it through a ScrollSource built over
 * the given DimensionConverter, and writes the result back into the shared VelocityHolder.
 */
package unnamed

internal class FlingAnimationCoroutine(
    val lazyState: LazyState,
    val lastSeenVelocityProvider: VelocityHolder,
    val availableVelocity: Long
) {
    suspend operator fun invoke(scope: DimensionConverter) {
        val scrollScope = ScrollSource(scope, lazyState)
        val lastVelocity = lastSeenVelocityProvider.value

        // Only the component along the scroll orientation is flung.
        var animationVelocity = lazyState.convertFloat(
            if (lazyState.orientation == Orientation.Horizontal) {
                VelocityMath.mainAxis(availableVelocity)
            } else {
                VelocityMath.crossAxis(availableVelocity)
            }
        )

        // The handler's return value replaces the starting velocity, so the holder ends up with
        // what the handler reports, not with what went in.
        animationVelocity = lazyState.convertFloat(
            lazyState.handler.handle(scrollScope, animationVelocity)
        )

        // The mask keeps the other component from lastVelocity.
        lastSeenVelocityProvider.value = if (lazyState.orientation == Orientation.Horizontal) {
            VelocityMath.withMain(animationVelocity, 0f, 2, lastVelocity)
        } else {
            VelocityMath.withMain(0f, animationVelocity, 1, lastVelocity)
        }
    }
}
