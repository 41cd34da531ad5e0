package unnamed

/** The connect-bot screen: the bot the server lists for the opened id (title, description, link), null until loaded. */
data class ConnectTelegramState(
    val telegramInfo: SettingsNotificationBotModel? = null,
)
