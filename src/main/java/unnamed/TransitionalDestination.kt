package unnamed

import androidx.navigation.NavOptionsBuilder
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/**
 * Navigator for withdrawals that extends the base [BaseScreenHolder2].
 *
 * @param context Navigation router context.
 * @param argsProvider Class of the held screen.
 * @param clearArgsOnRead Flag passed on to the base holder.
 */
class TransitionalDestination(
    context: NavRouter,
    argsProvider: KClass<Screen.Transitional>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.Transitional>(context, argsProvider, clearArgsOnRead), WithdrawalNavigator {

    /**
     * Pushes Screen.Transitional onto the stack first, then opens the send graph for the given
     * withdrawal screen.
     */
    override fun showWithdrawal(withdrawalScreen: Screen.Withdrawal) {
        stack.push(Screen.Transitional, true, false)

        val withdrawalRoute = RootGraphs.SendGraph(withdrawalScreen)

        // launchSingleTop keeps a second copy of the route off the top of the back stack.
        val navOptions: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }

        context.rootNavController.navigate(withdrawalRoute, navOptions)
    }
}
