package unnamed

/** A Telegram bot's ownership confirmation: what the server's tg_bot key asks the bot to show. */
data class TgBotState(
    val content: String? = null,
)
