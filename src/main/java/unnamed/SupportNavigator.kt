package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Adds chat opening and back navigation to the SupportTickets navigator.
 */
interface SupportNavigator : NavigableView<Screen.SupportTickets> {

    fun openChat(screen: Screen.SupportChat)

    /** Opens the form for a new ticket. */
    fun navigateToNewTicket()

    override fun navigateBack()
}
