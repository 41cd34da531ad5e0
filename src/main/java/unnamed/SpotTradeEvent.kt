/*
 * Events handled by SpotCoreViewModel.onEvent: the screen start, which picks the trade pair, and
 * the choice of order side.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface SpotTradeEvent {
    /**
     * A null config or market starts the screen on the default pair.
     */
    data class ScreenStarted(val config: Screen.Spot?) : SpotTradeEvent
    data class SelectTradeOption(val option: OrderSide) : SpotTradeEvent
    /**
     * Sets the chosen side exactly as SelectTradeOption does.
     */
    data class UpdateSelectedTradeOption(val option: OrderSide) : SpotTradeEvent
}
