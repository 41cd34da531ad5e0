package unnamed

/** The Telegram bots that deliver notifications, by the [key] the server names them with. */
enum class TelegramBot(val key: String) {
    ACCOUNT_BOT("account_bot"),
    MERCHANT_BOT("merchant_bot"),
}
