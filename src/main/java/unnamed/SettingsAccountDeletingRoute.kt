package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.GraphContainer
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/**
 * Forwards router, screen type and dialog flag unchanged to BaseScreenHolder2.
 */
class SettingsAccountDeletingRoute(
    router: NavRouter,
    screenType: KClass<Screen.SettingsAccountDeleting>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.SettingsAccountDeleting>(
    router,
    screenType,
    clearArgsOnRead
), SettingsAccountDeletingSink {
    /** As a log out from the settings page: the tabs go, sign-in opens. */
    override fun navigateToSignIn() {
        navigator.navigate(RootGraphs.SignInGraph) { popUpTo(GraphContainer.TabsGraph.name) { inclusive = true } }
    }
}
