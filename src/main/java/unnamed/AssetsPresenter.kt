package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/**
 * Presenter of the assets screen: back leaves the screen, and the add button opens the request to
 * list a new coin on the root controller.
 */
class AssetsPresenter(
    router: NavRouter,
    screenClass: KClass<Screen.Assets>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Assets>(router, screenClass, clearArgsOnRead), AssetsScreenNavigator {

    override fun goBack() {
        navigateBack()
    }

    override fun navigateToAddCoinRequest() {
        navigator.navigate(RootGraphs.AddCoinRequestGraph)
    }
}
