package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Both callbacks are optional, so implementers override only what they use.
 */
interface DeltaListener : ResendScreen {

    /** Does nothing by default. */
    fun onOffsetChanged(offset: Long) {}

    /** Does nothing by default. */
    fun onDelta(coordinates: LayoutCoordinates) {}
}
