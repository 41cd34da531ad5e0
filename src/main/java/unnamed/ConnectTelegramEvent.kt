package unnamed

import com.belvirel.corenavigation.Screen

sealed interface ConnectTelegramEvent {
    /** The screen's arguments: the bot to connect, by the id its card was opened with. */
    data class ConfigReceived(val config: Screen.ConnectTelegram?) : ConnectTelegramEvent

    /** The Connect button: the bot's link is opened, where the user presses Start. */
    data object ConnectClicked : ConnectTelegramEvent
}
