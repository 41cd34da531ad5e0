package unnamed

/** What a merchant's project is, so what its ownership is confirmed for: a web site or a Telegram bot. */
enum class DomainConfirmType {
    WEBSITE,
    TG_BOT,
}
