package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

class SpotNavigationScreen(
    router: NavRouter,
    createState: StateFlow2,
    enabled: Boolean,
) : BaseScreenHolder2<Screen.Spot>(router, createState, enabled), SpotScreen {

    override fun navigateToReceive() {
        context.navController.navigate(
            RootGraphs.ReceiveGraph,
            NavigationOptions(10),
        )
    }

    override fun createActions(): ActionHolder {
        // Passes this screen so the action can call back into it.
        return ActionHolder(ScreenAction(this, 2))
    }

    override fun navigateToTransfer() {
        // Transfer goes through NavigationHelper without extra options, unlike receive and
        // convert, which pass options directly.
        NavigationHelper.navigateTo(
            context.navController,
            RootGraphs.TransferGraph,
        )
    }

    override fun screenConfig(): ScreenConfig {
        return ScreenConfig(11)
    }

    override fun navigateToConvert() {
        context.navController.navigate(
            RootGraphs.ConvertGraph,
            NavigationExtras(11),
        )
    }
}
