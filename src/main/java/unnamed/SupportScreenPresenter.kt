package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/** The support tab's navigator: the ticket row opens the support tickets, dismissing goes back. */
class SupportScreenPresenter(
    router: NavRouter,
    key: KClass<Screen.Support>?,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Support>(router, key, clearArgsOnRead), SupportScreenView {

    override fun dismissSupport() {
        navigateBack()
    }

    override fun navigateToSupportChat() {
        navigator.navigate(RootGraphs.SupportChatGraph) { launchSingleTop = true }
    }
}
