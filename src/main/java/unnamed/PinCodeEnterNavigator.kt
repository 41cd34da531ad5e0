package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.GraphContainer
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/**
 * PIN entry's way out: on to PIN creation (change mode), back (from the lock screen, into the
 * app), or, with the PIN forgotten, to sign-in. Leaving for another graph takes PIN entry off
 * the back stack.
 */
class PinCodeEnterNavigator(screenRouter: NavRouter, screenClass: KClass<Screen.PinCodeEnter>?, clearArgsOnRead: Boolean) : BaseScreenHolder2<Screen.PinCodeEnter>(screenRouter, screenClass, clearArgsOnRead), PinCodeRouter {

    override fun navigateToPinCodeCreate(result: Screen.PinCodeCreate) {
        navigator.navigate(RootGraphs.CreatePinCodeGraph(result)) { popUpTo(RootGraphs.EnterPinCodeGraph.DEFAULT.name) { inclusive = true } }
    }

    /** The lock screen has nothing under it: the app opens on its tabs. */
    override fun goBack() {
        if (config?.isLockScreen == true) {
            navigator.navigate(GraphContainer.TabsGraph) { popUpTo(RootGraphs.EnterPinCodeGraph.DEFAULT.name) { inclusive = true } }
        } else {
            navigateBack()
        }
    }

    override fun onPinCodeForgotten() {
        navigator.navigate(RootGraphs.SignInGraph) { popUpTo(RootGraphs.EnterPinCodeGraph.DEFAULT.name) { inclusive = true } }
    }
}
