/*
 * Defines the promo code navigation graph. Its handler registers the SettingsPromoCode destination
 * by qualified class name and sets up the composable for that route. The composable builds a
 * navigator from the entry's router, renders ReferralScreen with it, and hosts the router's
 * dialogs. Transitions come from GraphTransitions.DEFAULT.
 */
package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the promo code graph. buildHandler returns the same handler instance on every call.
 */
class PromoCodeNavigation : RouteBase(RootGraphs.PromoCodeGraph) {

    /** Registers SettingsPromoCode. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.SettingsPromoCode::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.SettingsPromoCode::class.qualifiedName!!) {
            // remember keeps the same navigator across recompositions of this destination instead
            // of building a new one each time.
            val screen = remember { navigatorFor<SettingsPromoCodeNavigator>(entry.router) }
            ReferralScreen(screen)
            // Hosts the dialogs driven by the router's dialogHostController inside this
            // destination's content.
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
