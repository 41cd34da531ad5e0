/*
 * Keeps a list of interactions still in progress and, after each event, launches an elevation
 * update aimed at the newest one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ElevationListCollector<T>(
    private val list: ArrayList<AnimationTarget>,
    private val scope: CoroutineScope,
    private val elevation: ElevationState
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value is cast to AnimationTarget, so a value of another type throws
        // ClassCastException; types matching no branch leave the list unchanged.
        val h = value as AnimationTarget
        when (h) {
            is EnterInteraction -> list.add(h)
            is ExitInteraction -> list.remove(h.delegate)
            is FocusEventHandle -> list.add(h)
            is DetachedFocusHandle -> list.remove(h.delegate)
            is GestureInteraction.Start -> list.add(h)
            is GestureInteraction.Release -> list.remove(h.delegate)
            is GestureInteraction.Cancel -> list.remove(h.delegate)
        }
        // Null once every start has been removed; for example start A, start B, end B leaves A as
        // the target.
        val h1 = CollectionsExt.lastOrNull(list)
        // Launched rather than awaited, so emit returns at once and the next event is not held up
        // by the update.
        scope.launch(block = ElevationUpdate(elevation, h1, null))
    }
}
