/*
 * Moves away from the loader screen to pin-code creation, pin-code entry or onboarding. Each route
 * pops the back stack up to and including a named entry: the authorization graph for the pin-code
 * routes and the loader screen for onboarding.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

class RootScreenNavigator(screenRouter: NavRouter, screenClass: KClass<Screen.Loader>?, clearArgsOnRead: Boolean) : BaseScreenHolder2<Screen.Loader>(screenRouter, screenClass, clearArgsOnRead), LoaderNavigator {

    override fun navigateToCreatePinCode(create: Screen.PinCodeCreate) {
        // inclusive = true removes the authorization graph itself as well as everything above it,
        // so going back from the pin-code graph does not land there.
        navigator.navigate(RootGraphs.CreatePinCodeGraph(create)) { popUpTo(RootGraphs.AuthorizationGraph.name) { inclusive = true } }
    }

    override fun navigateToEnterPinCode(enter: Screen.PinCodeEnter) {
        navigator.navigate(RootGraphs.EnterPinCodeGraph(enter)) { popUpTo(RootGraphs.AuthorizationGraph.name) { inclusive = true } }
    }

    override fun navigateToOnboarding() {
        // Onboarding goes through stack, while both pin-code graphs go through navigator. Each
        // leaves the loader off the back stack.
        stack.navigate(Screen.Onboarding) { popUpTo(Screen.Loader.name) { inclusive = true } }
    }
}
