/*
 * Turns staking view callbacks into navigation. Loading and the empty state push fixed screens
 * onto the stack through NavigationHelper. An error and the staking form both go through the
 * navigator to the staking form graph. Transaction history navigates the stack to a shared graph.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.SharedGraphs
import kotlin.reflect.KClass

class StakingNavigator(
    router: NavRouter,
    screenClass: KClass<Screen.Staking>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Staking>(router, screenClass, clearArgsOnRead),
    StakingView {

    override fun showLoading() {
        val target = Screen.StakingOffers
        NavigationHelper.open(stack, target)
    }

    override fun showError() {
        // An error reuses the default staking form graph with the same options value, 13, that
        // openStakingForm uses.
        val destination = RootGraphs.StakingFormGraph.DEFAULT
        val transition = StakingFormNavOptions(13)
        navigator.navigate(destination, transition)
    }

    override fun openTransactionsHistory(screen: Screen.TransactionsHistory) {
        val destination = SharedGraphs.SharedTransactionHistoryGraph(screen)
        val transition = SharedTransactionHistoryNavOptions(12)
        stack.navigate(destination, transition)
    }

    override fun showEmptyState() {
        NavigationHelper.open(stack, Screen.StakedList)
    }

    override fun openStakingForm(screen: Screen.StakingForm) {
        val destination = RootGraphs.StakingFormGraph(screen)
        val transition = StakingFormNavOptions(13)
        navigator.navigate(destination, transition)
    }
}
