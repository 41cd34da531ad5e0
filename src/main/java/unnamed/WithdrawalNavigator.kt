/*
 * Navigable view of transitional screens that can also show a withdrawal screen.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface WithdrawalNavigator : NavigableView<Screen.Transitional> {
	fun showWithdrawal(data: Screen.Withdrawal)
}
