/*
 * Transaction amount kept as text, with optional currency and equivalent.
 */
package unnamed

data class TransactionAmountV3(
    val value: String?,
    val currency: TransactionCurrencyV3?,
    val equivalent: TransactionEquivalentV3?
)
