package unnamed

/**
 * The user's accounts (wallet groups): personal, business (merchant), P2P and trade. [value] is
 * the account's name as the server and the screen arguments write it.
 */
enum class AccountType(val value: String) {
    PERSONAL("personal"),
    BUSINESS("business"),
    P2P("p2p"),
    TRADE("trade");

    companion object {
        /** The account named [value], or null when it names none. */
        fun fromValue(value: String?): AccountType? = entries.firstOrNull { it.value == value }
    }
}
