package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the staking form graph. buildHandler returns the same handler instance on every call.
 */
class StakingFormRoute : RouteBase(RootGraphs.StakingFormGraph.DEFAULT) {

    /**
     * Registers StakingForm, drawn by StakingScreen with the StakingFormNavigator binding from
     * HandlerRegistry, and the dialogs (wallet list, confirmations) its navigator opens.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.StakingForm::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.StakingForm::class.qualifiedName!!) {
            val navigator = remember { navigatorFor<StakingFormNavigator>(entry.router) }
            StakingScreen(navigator)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
