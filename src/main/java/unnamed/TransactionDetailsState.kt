package unnamed

import java.time.ZonedDateTime

/**
 * The transaction details screen: the loaded transaction, whether it is loading, and the time a
 * timer counts to. [content] is what the screen draws of the transaction.
 */
data class TransactionDetailsState(
    val transaction: TransactionModel? = null,
    val isLoading: Boolean = false,
    val timerDateTime: ZonedDateTime? = null,
) {
    /** The state the server gives the transaction (a v3 transaction's metadata has it). */
    val status: TransactionStatus?
        get() = (transaction as? TransactionModelV3)?.v3metadata?.state

    val content: TransactionDetailsContent
        get() = TransactionDetailsContent.of(transaction)
}
