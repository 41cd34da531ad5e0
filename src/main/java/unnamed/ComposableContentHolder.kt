/*
 * Renders the depth-of-market sheet for the side in the current state and forwards the sheet's
 * events to the view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class ComposableContentHolder(
    private val model: DepthOfMarketViewModel,
    private val stateProvider: MutableState<DepthOfMarketState>,
) : ContentRenderer {

    @Composable
    override fun render() {
        val depthOfMarketSide = stateProvider.value.side.ordinal
        // Remembered per model, so the callback keeps its identity across recompositions until the
        // model instance changes.
        val onEvent: (DepthOfMarketEvent) -> Unit = remember(model) { { event -> model.onEvent(event) } }

        DepthOfMarketSheet(
            side = depthOfMarketSide,
            onEvent = onEvent,
        )
    }
}
