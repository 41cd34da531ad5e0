/*
 * Holds an optional value string and its currency detail, both null by default.
 */
package unnamed

data class CurrencyEquivalentModel(
    val value: String? = null,
    val currency: DetailValue? = null
)
