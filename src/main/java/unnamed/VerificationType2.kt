package unnamed

/**
 * The way a merchant's domain was last verified: the kinds VerificationType carries, by the names
 * the server gives them.
 */
enum class VerificationType2(val value: String) {
    DNS("dns"),
    FILE_HTML("file_html"),
    META("meta"),
    TG_BOT("tg_bot"),
}
