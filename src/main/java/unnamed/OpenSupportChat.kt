package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Opens the chat of the ticket tapped in the tickets list.
 */
data class OpenSupportChat(val screen: Screen.SupportChat) : ScrollEvent
