package unnamed

/**
 * The head of a transaction's details: its kind, when it was made, its state and the message the
 * server gives with that state.
 */
data class TransferHeader(
    val transferType: UiText,
    val dateTime: String,
    val status: TransactionStatus?,
    val statusPopupText: String?,
)
