package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

internal class SignInNavigator(
    route: NavRouter,
    screenClass: KClass<Screen.SignIn>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.SignIn>(route, screenClass, clearArgsOnRead), SignInNavigation {
    /**
     * The inclusive pop drops any existing reset-password graph, so repeated calls don't stack
     * copies. The graph is one of the root's, so the root controller opens it.
     */
    override fun navigateToResetPassword() {
        navigator.navigate(RootGraphs.ResetPasswordGraph) {
            popUpTo(RootGraphs.ResetPasswordGraph.name) { inclusive = true }
        }
    }

    /**
     * Runs on the root controller and removes sign-in, so back cannot return there.
     */
    override fun navigateToPinCodeCreate(argument: Screen.PinCodeCreate) {
        navigator.navigate(RootGraphs.CreatePinCodeGraph(argument)) {
            popUpTo(RootGraphs.SignInGraph.name) { inclusive = true }
        }
    }
}
