/*
 * Staking screen view: shows loading, error or empty states and opens history or the staking form.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface StakingView: NavigableView<Screen.Staking> {
    fun showLoading()
    fun showError()
    fun openTransactionsHistory(stateProperties: Screen.TransactionsHistory)
    fun showEmptyState()
    fun openStakingForm(config: Screen.StakingForm)
}
