/*
 * Builds a horizontally swipeable trade screen. rememberTradeState creates a FilterableSelector
 * that survives recreation. TradeScreenContent places a fixed search row under a content row that
 * drags between anchors built by SwipeAnchors. The draggable modifier and the anchors both use the
 * selector's dragState, so drag gestures and anchor positions stay in step.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.internal.draggableAnchors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object TradeTabsLayout {
    /**
     * Drag threshold in dp, converted to pixels by the positional threshold below.
     */
    const val MinPanelHeight = 125f

    @Composable
    fun rememberTradeState(onEvent: (AnchorValue) -> Boolean): FilterableSelector {
        val thresholdDensity = LocalDensity.current
        // The threshold ignores the drag distance and always returns 125 dp in pixels, for example
        // 250 px at density 2. It is rebuilt only when density changes.
        val positionalThreshold: (Float) -> Float = remember(thresholdDensity) {
            { _: Float -> with(thresholdDensity) { MinPanelHeight.dp.toPx() } }
        }
        val density = LocalDensity.current

        // Only the current anchor value is saved. Restore rebuilds the selector with the current
        // density, callback and threshold.
        return rememberSaveable(
            saver = Saver<FilterableSelector, AnchorValue>(
                save = { it.currentValue },
                restore = { FilterableSelector(it, density, onEvent, positionalThreshold) }
            )
        ) {
            FilterableSelector(AnchorValue.Settled, density, onEvent, positionalThreshold)
        }
    }

    @Composable
    fun TradeScreenContent(
        state: FilterableSelector,
        search: @Composable RowScope.() -> Unit,
        modifier: Modifier = Modifier,
        showHeader: Boolean = true,
        showFooter: Boolean = true,
        gesturesEnabled: Boolean = true,
        content: @Composable RowScope.() -> Unit
    ) {
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val dragState = state.dragState

        Box(
            modifier = modifier.draggable(
                state = dragState.draggableState,
                orientation = Orientation.Horizontal,
                enabled = gesturesEnabled && dragState.currentValue == AnchorValue.Settled,
                interactionSource = null,
                startDragImmediately = dragState.dragTarget != null,
                onDragStopped = { velocity -> dragState.settle(velocity) },
                reverseDirection = false
            ),
            propagateMinConstraints = true
        ) {
            // Stationary row underneath the draggable content
            Row(Modifier.matchParentSize()) { search() }

            val anchors = remember(state, showHeader, isRtl, showFooter) {
                SwipeAnchors(state, showHeader, isRtl, showFooter)
            }

            // Row that moves between the drag anchors
            Row(Modifier.draggableAnchors(dragState, Orientation.Horizontal, anchors)) { content() }
        }
    }

}
