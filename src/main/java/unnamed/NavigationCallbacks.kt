/*
 * Navigation callbacks for the P2P screen: back, done, web view and withdrawal.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface NavigationCallbacks : NavigableView<Screen.P2P> {
	fun onBack()

	fun openWebView(screen: Screen.WebView)

	fun onDone()

	fun openWithdrawal(screen: Screen.Withdrawal)
}
