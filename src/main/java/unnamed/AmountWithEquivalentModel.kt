/*
 * Holds an amount string, its currency and an optional equivalent, all defaulting to null.
 */
package unnamed

data class AmountWithEquivalentModel(
    val value: String? = null,
    val currency: DetailValue? = null,
    val equivalent: CurrencyEquivalentModel? = null,
)
