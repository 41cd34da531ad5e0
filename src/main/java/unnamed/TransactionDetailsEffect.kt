package unnamed

/** One-off requests of the transaction details view model for its screen. */
sealed interface TransactionDetailsEffect {
    data class CopyText(val text: String) : TransactionDetailsEffect

    data class OpenUrl(val url: String) : TransactionDetailsEffect
}
