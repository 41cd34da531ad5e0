/*
 * Adds the KYC verification screen to the navigation graph. The handler registers the screen by
 * its qualified class name and builds its composable destination, which shows the route and a
 * dialog host bound to the entry's router.
 */
package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the KYC verification graph. buildHandler returns the same handler instance on every call.
 */
class KycNavigationEntry : RouteBase(RootGraphs.KycGraph.DEFAULT) {

    /** Registers SettingsKycVerification. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.SettingsKycVerification::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.SettingsKycVerification::class.qualifiedName!!) {
            // remember keeps one navigator across recompositions of this destination.
            val screen = remember { navigatorFor<SettingsKycVerificationView>(entry.router) }
            KycVerificationRoute(screen)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
