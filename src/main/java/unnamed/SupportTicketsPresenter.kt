package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/** The support tickets' navigator: a ticket opens its chat in the same graph, the new-ticket form its own graph; back is the holder's. */
class SupportTicketsPresenter(
    router: NavRouter,
    key: KClass<Screen.SupportTickets>?,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.SupportTickets>(router, key, clearArgsOnRead), SupportNavigator {

    override fun openChat(screen: Screen.SupportChat) {
        stack.navigate(screen)
    }

    override fun navigateToNewTicket() {
        navigator.navigate(RootGraphs.CreateTicketGraph) { launchSingleTop = true }
    }
}
