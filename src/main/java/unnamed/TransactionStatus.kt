package unnamed

/**
 * The state of a transaction as the server's metadata names it ("pending", "success", ...).
 */
enum class TransactionStatus(val value: String) {
    Pending("pending"),
    Success("success"),
    Cancel("cancel"),
    Lock("lock"),
    Fail("fail");

    companion object {
        /** The state named [value], or null for a name the app does not know. */
        fun fromValue(value: String?): TransactionStatus? = entries.firstOrNull { it.value == value }
    }
}
