package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.SharedGraphs

/**
 * Form and error screens go through rootNavigator; offers, staked list and transaction history
 * open on the local navigator.
 */
class StakingNavigator(
    router: NavRouter,
    preferences: PreferenceManager,
    title: Boolean,
) : BaseScreenHolder2<Screen.Staking>(router, preferences, title),
    StakingView {

    override fun showLoading() {
        val target = Screen.StakingOffers
        ScreenNavigation.open(navigator, target)
    }

    /**
     * The error state opens the staking form graph at its default screen, on the same root path as
     * openStakingForm.
     */
    override fun showError() {
        val destination = RootGraphs.StakingFormGraph.DEFAULT
        val transition = ParamsRetriever(13)
        rootNavigator.navigate(destination, transition)
    }

    override fun openTransactionsHistory(screen: Screen.TransactionsHistory) {
        val destination = SharedGraphs.SharedTransactionHistoryGraph(screen)
        val transition = ParamsReader(12)
        navigator.navigate(destination, transition)
    }

    override fun showEmptyState() {
        val target = Screen.StakedList
        ScreenNavigation.open(navigator, target)
    }

    override fun openStakingForm(screen: Screen.StakingForm) {
        val destination = RootGraphs.StakingFormGraph(screen)
        val transition = ParamsRegistrar(13)
        rootNavigator.navigate(destination, transition)
    }
}
