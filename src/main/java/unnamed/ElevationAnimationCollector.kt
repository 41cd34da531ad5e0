/*
 * Collects the interaction stream for as long as the calling scope runs, so elevation follows the
 * newest interaction still in progress.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectElevation(
    thisRef: InteractionStream,
    property: ElevationState
) {
    // A fresh list per collection, owned by the collector alone.
    val properties = arrayListOf<AnimationTarget>()
    thisRef.interactions().collect(ElevationListCollector(properties, this, property))
}
