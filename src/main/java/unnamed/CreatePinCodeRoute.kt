package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Routes to the default create-PIN-code graph. buildHandler returns the same handler instance on every call.
 */
class CreatePinCodeRoute : RouteBase(RootGraphs.CreatePinCodeGraph.DEFAULT) {

    /** Registers PinCodeCreate. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.PinCodeCreate::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.PinCodeCreate::class.qualifiedName!!) { NavigationScreenRenderer(entry, 1)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
