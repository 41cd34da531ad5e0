package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Реализация навигации для экрана создания нового пароля.
 */
class CreateNewPasswordNavigation(
    navRouter: NavRouter,
    screenClass: U81,
    enabled: Boolean
) : BaseScreenHolder2<Screen.CreateNewPassword>(navRouter, screenClass, enabled), PinCodeCreateCallback2 {

    /**
     * Pin code creation continues in its own root graph and carries the arguments of the create
     * screen.
     */
    override fun onPinCodeCreate(create: Screen.PinCodeCreate) {
        context.navController.navigate(RootGraphs.CreatePinCodeGraph(create), NavOptionsLambda(3))
    }

}
