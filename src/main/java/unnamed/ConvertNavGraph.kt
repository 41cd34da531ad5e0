package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the convert graph. buildHandler returns the same handler instance on every call.
 */
class ConvertNavGraph : RouteBase(RootGraphs.ConvertGraph) {

    /** Registers ConvertHistory. No content exists yet for Convert, ConvertDetails, so they are not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.ConvertHistory::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.ConvertHistory::class.qualifiedName!!) { ScreenContentLambda3(entry, 0)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
