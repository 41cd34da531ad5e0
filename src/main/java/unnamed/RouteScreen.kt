/*
 * Binds the authorization root graph to a handler that registers the loader and onboarding
 * destinations, with DefaultPagingConfig.DEFAULT as its default ScreenActions.
 */
package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

class RouteScreen : RouteBase(RootGraphs.AuthorizationGraph) {

    /** Registers the loader, where the graph starts, and the onboarding it may lead to. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.Loader.name)
        entry.navGraphBuilder.composable(Screen.Loader.name) { LoaderScreenContent(entry)() }
        entry.addScreen(Screen.Onboarding.name)
        entry.navGraphBuilder.composable(Screen.Onboarding.name) { OnboardingScreenContent(entry)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = DefaultPagingConfig.DEFAULT

    /**
     * Returns the same stored lambda on every call rather than building a new one.
     */
    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
