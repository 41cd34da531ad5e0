/*
 * When invoked, it animates the value held in the list state's w member back to 0 with a spring
 * spec from AnimationSpecs. The scope argument is not used.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollDeltaResetAnimation(private val state: LazyListState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val scrollDelta = state.w
        val uiScrollSpec = AnimationSpecs.spring(400f, 0.5f, 1)
        scrollDelta.animateTo(0f, uiScrollSpec, true)
    }
}
