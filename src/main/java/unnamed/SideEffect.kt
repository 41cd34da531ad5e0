package unnamed

/**
 * What the spot page's orders section asks of its screen: open the chosen order's details, close
 * them ([NavigateBack]), or open the orders screen ([TradeHistory]).
 */
sealed interface SideEffect {
    data object OpenOrderDialog : SideEffect

    data object NavigateBack : SideEffect
}
