package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

/**
 * Both callbacks are optional, so implementers override only what they use.
 */
interface DeltaListener : DelegatableNode {

    /** Does nothing by default. */
    fun onOffsetChanged(offset: Long) {}

    /** Does nothing by default. */
    fun onDelta(coordinates: LayoutCoordinates) {}
}
