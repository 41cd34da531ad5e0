/*
 * Navigation for the on-ramp widget screen, built on BaseScreenHolder2's router, screen class and
 * argument flag.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/** The ReceiveViaNavigator binding: the presenter for Screen.ReceiveViaRamp. */
internal class ReceiveViaRampPresenter(
    router: NavRouter,
    clazz: KClass<Screen.ReceiveViaRamp>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.ReceiveViaRamp>(router, clazz, clearArgsOnRead), ReceiveViaNavigator {

    override fun navigateToTransactionsHistory() {
        // launchSingleTop keeps repeated calls from stacking a second copy of the history graph's
        // top screen.
        navigator.navigate(RootGraphs.TransactionHistoryGraph) { launchSingleTop = true }
    }
}
