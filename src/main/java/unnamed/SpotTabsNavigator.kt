package unnamed

import com.belvirel.corenavigation.Screen

/** What the spot screen's pages are given to navigate with: the trade page's orders open the orders screen. */
interface SpotTabsNavigator {
    fun navigateToTradeHistory(screen: Screen.TradeHistory)
}
