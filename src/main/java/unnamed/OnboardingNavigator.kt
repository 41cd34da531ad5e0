package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/** Skip and finish both end the walkthrough at sign-in, leaving the authorization graph behind. */
class OnboardingNavigator(screenRouter: NavRouter, screenClass: KClass<Screen.Onboarding>?, clearArgsOnRead: Boolean) : BaseScreenHolder2<Screen.Onboarding>(screenRouter, screenClass, clearArgsOnRead), OnboardingView {

    override fun onSkipClicked() {
        navigateToSignIn()
    }

    override fun onFinishClicked() {
        navigateToSignIn()
    }

    private fun navigateToSignIn() {
        navigator.navigate(RootGraphs.SignInGraph) { popUpTo(RootGraphs.AuthorizationGraph.name) { inclusive = true } }
    }
}
