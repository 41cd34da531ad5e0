/*
 * Holds an optional currency code and amount, both strings that default to null.
 */
package unnamed

internal data class ActivatePromoCodeModel(
	val currencyCode: String? = null,
	val amount: String? = null,
)
