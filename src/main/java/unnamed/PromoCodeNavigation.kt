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
            val screen = remember { navigatorFor<SettingsPromoCodeNavigator>(entry.router) }
            ReferralScreen(screen)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler

    /** Throws if no binding is registered for [T] or if the binding returns some other type. */
    private inline fun <reified T : Any> navigatorFor(router: NavRouter): T {
        @Suppress("UNCHECKED_CAST")
        val binding = (HandlerRegistry.handlers as Map<*, *>)[T::class] as ((NavRouter) -> Any?)?
        return binding?.invoke(router) as? T
            ?: throw IllegalStateException("No ScreenNavigator binding found for class: " + T::class.simpleName)
    }
}
