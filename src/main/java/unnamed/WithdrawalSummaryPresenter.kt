package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/**
 * The navigator of Screen.WithdrawalSummary (the WithdrawalSummaryObserver binding): a withdrawal
 * whose codes passed opens the result graph with its outcome on the root controller.
 */
class WithdrawalSummaryPresenter(
    router: NavRouter,
    screenClass: KClass<Screen.WithdrawalSummary>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.WithdrawalSummary>(router, screenClass, clearArgsOnRead), WithdrawalSummaryObserver {

    override fun onWithdrawalResult(result: Screen.WithdrawalResult) {
        NavigationHelper.open(navigator, RootGraphs.WithdrawalResultGraph(result))
    }
}
