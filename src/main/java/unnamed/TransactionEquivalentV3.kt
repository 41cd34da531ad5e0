/*
 * Value object pairing an amount string with a currency; either may be null.
 */
package unnamed

data class TransactionEquivalentV3(val value: String?, val currency: TransactionCurrencyV3?)
