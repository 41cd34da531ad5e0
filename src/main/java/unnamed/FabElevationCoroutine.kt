/*
 * A suspending block that gives the interaction source to elevationSource.animate as its target
 * and returns when that call returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FabElevationCoroutine(
    private val elevationSource: ElevationSource,
    private val interactionSource: AnimationTarget
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        elevationSource.animate(
            target = interactionSource,
        )
    }
}
