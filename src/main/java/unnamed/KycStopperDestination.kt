package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.GraphContainer
import kotlin.reflect.KClass

/**
 * Screen holder typed to Screen.KycStopper; all arguments pass straight through.
 */
class KycStopperDestination(
    router: NavRouter,
    key: KClass<Screen.KycStopper>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.KycStopper>(
    router, key, clearArgsOnRead
), KycStopperRoute {
    /** The stopper stands in for the root's start (MainViewModel): closed, it hands back to the tabs (nothing lies below it to pop). */
    override fun navigateBack() = context.setStartDest(GraphContainer.TabsGraph)
}
