/*
 * Pairs an optional transaction list with optional pagination data, both defaulting to null.
 */
package unnamed

data class WalletTransactionsModel(
    val transactions: List<TimestampedSource>? = null,
    val paginate: PaginateModel? = null
)
