package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.GraphContainer
import kotlin.reflect.KClass

internal class PinCodeCreateHandler(navRouter: NavRouter, graph: KClass<Screen.PinCodeCreate>, isRoot: Boolean)
    : BaseScreenHolder2<Screen.PinCodeCreate>(navRouter, graph, isRoot), PinCodeCreateCallback {

    /**
     * Back leaves PIN creation for the tabs graph instead of popping to the previous screen.
     */
    override fun navigateBack() {
        navigator.navigate(GraphContainer.TabsGraph)
    }
}
