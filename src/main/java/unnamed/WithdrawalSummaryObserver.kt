/*
 * Withdrawal summary view that also receives the withdrawal result screen.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface WithdrawalSummaryObserver : NavigableView<Screen.WithdrawalSummary> {
    fun onWithdrawalResult(result: Screen.WithdrawalResult)
}
