package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/**
 * Navigation of the create-new-password screen.
 */
class CreateNewPasswordNavigation(
    navRouter: NavRouter,
    screenClass: KClass<Screen.CreateNewPassword>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.CreateNewPassword>(navRouter, screenClass, clearArgsOnRead), CreateNewPasswordNavigator {

    /**
     * Pin code creation continues in its own root graph and carries the arguments of the create
     * screen; signed in again, sign-in and the recovery steps above it leave the back stack.
     */
    override fun onPinCodeCreate(create: Screen.PinCodeCreate) {
        navigator.navigate(RootGraphs.CreatePinCodeGraph(create)) { popUpTo(RootGraphs.SignInGraph.name) { inclusive = true } }
    }

}
