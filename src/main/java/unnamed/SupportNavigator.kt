package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Adds chat opening and back navigation to the SupportTickets navigator.
 */
interface SupportNavigator : ScreenNavigator<Screen.SupportTickets> {

    fun openChat(screen: Screen.SupportChat)

    fun navigateBack()
}
