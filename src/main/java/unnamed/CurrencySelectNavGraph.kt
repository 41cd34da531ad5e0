/*
 * Registers the currency selection screen in its root graph. The handler adds the Currencies route
 * and a composable that shows the screen, using a navigator built from the entry's router, along
 * with the router's dialog host, and the default transitions apply.
 */
package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the equivalent-currency selection graph. buildHandler returns the same handler instance on every call.
 */
class CurrencySelectNavGraph : RouteBase(RootGraphs.CurrencySelectGraph) {

    /** Registers Currencies. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.Currencies::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.Currencies::class.qualifiedName!!) {
            // remember keeps a single navigator for as long as the screen stays in composition.
            val navigator = remember { navigatorFor<CurrenciesNavigator>(entry.router) }
            CurrenciesScreen(navigator)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
