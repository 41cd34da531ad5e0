package unnamed

/**
 * A confirmation channel as the server names it in `type` (login 2FA list, sign-up answer, code
 * check errors): the code went by e-mail, SMS, the authenticator app or Telegram, or to the
 * current / new address of a contact change.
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
        /** The channel of a server `type` value; null for a missing or unknown one. */
        fun fromValue(value: String?): RequestKey? = entries.firstOrNull { it.value == value }
    }
}
