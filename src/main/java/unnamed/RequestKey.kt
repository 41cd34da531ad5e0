package unnamed

/**
 * A confirmation channel as the server names it in `type`: where a code was sent, or which
 * address a code error is about.
 */
enum class RequestKey(val value: String) {
    EMAIL("email"),
    PHONE("phone"),
    GOOGLE("google2fa"),
    TELEGRAM("telegram"),
    CURRENT_EMAIL("current_email"),
    CURRENT_PHONE("current_phone"),
    NEW_EMAIL("new_email"),
    NEW_PHONE("new_phone");

    companion object {
        /** The channel named [value], or null for an unknown or missing name. */
        fun fromValue(value: String?): RequestKey? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
