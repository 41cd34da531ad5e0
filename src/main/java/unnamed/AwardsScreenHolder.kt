package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The award centre's navigator: a task's details open inside the awards graph.
 */
class AwardsScreenHolder(
    router: NavRouter,
    screenClass: KClass<Screen.Awards>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Awards>(router, screenClass, clearArgsOnRead), AwardsNavigator {

    override fun openTaskDetails(awardsTaskDetails: Screen.AwardsTaskDetails) {
        stack.navigate(awardsTaskDetails)
    }
}
