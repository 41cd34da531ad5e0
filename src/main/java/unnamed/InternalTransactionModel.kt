package unnamed

/**
 * Immutable pair of type and uuid with value-based equality.
 */
data class InternalTransactionModel(val type: String, val uuid: String)
