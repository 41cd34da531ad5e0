package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.GraphContainer
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

internal class PinCodeCreateHandler(navRouter: NavRouter, screenClass: KClass<Screen.PinCodeCreate>, clearArgsOnRead: Boolean)
    : BaseScreenHolder2<Screen.PinCodeCreate>(navRouter, screenClass, clearArgsOnRead), PinCodeCreateCallback {

    /**
     * Back leaves PIN creation for the tabs graph instead of popping to the previous screen: back
     * down to the tabs when they are under it (a PIN change), else on to them (after sign-in). PIN
     * creation leaves the back stack either way, so a later PIN change can open it again.
     */
    override fun navigateBack() {
        if (navigator.controller.popBackStack(GraphContainer.TabsGraph.name, false)) return
        navigator.navigate(GraphContainer.TabsGraph) { popUpTo(RootGraphs.CreatePinCodeGraph.DEFAULT.name) { inclusive = true } }
    }

    /** Logged out, the user signs in again; PIN creation leaves the back stack. */
    override fun navigateToSignIn() {
        navigator.navigate(RootGraphs.SignInGraph) { popUpTo(RootGraphs.CreatePinCodeGraph.DEFAULT.name) { inclusive = true } }
    }
}
