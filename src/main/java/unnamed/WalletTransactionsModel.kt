package unnamed

/**
 * A null transactions list is distinct from an empty one here.
 */
internal data class WalletTransactionsModel(
    val transactions: List<TransactionEntity>? = null,
    val paginate: PaginateModel? = null
)
