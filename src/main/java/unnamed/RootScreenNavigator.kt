package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

class RootScreenNavigator(screenRouter: NavRouter, args: U81, id: Boolean) : BaseScreenHolder2<Screen.Loader>(screenRouter, args, id), LoaderNavigator {

    override fun navigateToCreatePinCode(create: Screen.PinCodeCreate) {
        context.a.j(RootGraphs.CreatePinCodeGraph(create), FormArgsBuilder(7))
    }

    override fun navigateToEnterPinCode(enter: Screen.PinCodeEnter) {
        context.a.j(RootGraphs.EnterPinCodeGraph(enter), PinCodeArgsBuilder(3))
    }

    override fun navigateToOnboarding() {
        // Onboarding goes through stack, while both pin-code graphs go through context.a.
        stack.j(Screen.Onboarding, NavArgsBuilder(3))
    }
}
