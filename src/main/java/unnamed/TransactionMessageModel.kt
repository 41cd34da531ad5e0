package unnamed

/**
 * The message a transaction carries for the user (why it is locked, what to do): a heading, a
 * text and the name of its icon.
 */
data class TransactionMessageModel(
    val heading: String? = null,
    val text: String? = null,
    val icon: String? = null,
)
