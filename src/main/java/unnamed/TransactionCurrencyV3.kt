/*
 * Wraps a transaction currency's code, which may be missing.
 */
package unnamed

data class TransactionCurrencyV3(
    val code: String?
)
