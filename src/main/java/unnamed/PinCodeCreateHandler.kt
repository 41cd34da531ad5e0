package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.GraphContainer

internal class PinCodeCreateHandler(navRouter: NavRouter, graph: NavigationGraph, isRoot: Boolean)
    : ScreenReceiver<Screen.PinCodeCreate>(navRouter, graph, isRoot), PinCodeCreateCallback {

    /**
     * Back leaves PIN creation for the tabs graph instead of popping to the previous screen.
     */
    override fun navigateBack() {
        router.navigate.invoke(GraphContainer.TabsGraph)
    }
}
