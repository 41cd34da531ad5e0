package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/**
 * The navigator of Screen.WithdrawalSummary (the WithdrawalSummaryObserver binding): a withdrawal
 * whose codes passed opens the result graph with its outcome on the root controller, in place of
 * the send graph (the form and summary of a finished withdrawal are not gone back to, and the
 * result's "send again" opens the send graph anew).
 */
class WithdrawalSummaryPresenter(
    router: NavRouter,
    screenClass: KClass<Screen.WithdrawalSummary>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.WithdrawalSummary>(router, screenClass, clearArgsOnRead), WithdrawalSummaryObserver {

    override fun onWithdrawalResult(result: Screen.WithdrawalResult) {
        navigator.navigate(RootGraphs.WithdrawalResultGraph(result)) {
            popUpTo(NavDestination.nameOf(RootGraphs.SendGraph.DEFAULT)) { inclusive = true }
        }
    }
}
