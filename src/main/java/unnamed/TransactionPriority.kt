package unnamed

/**
 * A payout's fee level; value is the text sent in the request's priority field.
 */
enum class TransactionPriority(val value: String) {
    RECOMMENDED("recommended"),
    ECONOMY("economy"),
    HIGH("high"),
    HIGHEST("highest"),
}
