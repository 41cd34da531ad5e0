/*
 * Holds an offer's optional display fields, each defaulting to null, with a custom toString
 * listing all four.
 */
package unnamed

data class OfferUiModel2(
    val currencyCode: String? = null,
    val currencyIconUrl: String? = null,
    val periodDays: String? = null,
    val apr: Float? = null
) {
    override fun toString(): String {
        return "OfferUiModel(currencyCode=$currencyCode, currencyIconUrl=$currencyIconUrl, periodDays=$periodDays, apr=$apr)"
    }
}
