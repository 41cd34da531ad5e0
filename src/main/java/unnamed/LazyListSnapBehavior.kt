package unnamed

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Creates a snap fling behavior for a LazyList.
 *
 * @param state the LazyListState to create the snap fling behavior for.
 */
object LazyListSnapBehavior {
    @JvmStatic
    @Composable
    fun rememberSnapFlingBehavior(state: LazyListState): SnapFlingBehavior {
        // Keyed on state, so the provider survives recomposition and a new one is built only for a
        // different list state.
        val layoutInfoProvider = remember(state) {
            wrapSnapLayoutInfoProvider(
                SnapLayoutInfoProvider(
                    lazyListState = state,
                    positionInLayout = ListSnapPosition
                )
            )
        }
        // Given the same remembered provider, the returned behavior stays stable across
        // recompositions.
        return rememberSnapFlingBehavior(snapLayoutInfoProvider = layoutInfoProvider)
    }

}
