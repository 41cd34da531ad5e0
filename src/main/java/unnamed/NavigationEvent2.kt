package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Sealed, so a when expression over these events must cover all three cases.
 */
sealed interface NavigationEvent2 {
    data class ScreenStarted(val config: Screen.Spot?) : NavigationEvent2
    data class SelectTradeOption(val option: OrderSide) : NavigationEvent2
    data class UpdateSelectedTradeOption(val option: OrderSide) : NavigationEvent2
}
