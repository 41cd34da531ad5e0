/*
 * Declares the navigation actions available from the trading overview screen, adding several
 * destinations to the navigateBack required by NavigableView.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface TradingOverviewNavigator : NavigableView<Screen.TradingOverview> {
    fun navigateToAssets(screen: Screen.Assets)
    fun navigateToWebView(screen: Screen.WebView)
    override fun navigateBack()
    fun navigateToWithdrawal(screen: Screen.Withdrawal)
    fun navigateToHome()
    fun navigateToSpot(screen: Screen.Spot)
    fun navigateToDeposit()
}
