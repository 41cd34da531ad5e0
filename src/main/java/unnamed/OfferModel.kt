package unnamed

/**
 * All fields are optional strings, so even periodDays arrives unparsed.
 */
public data class OfferModel(
    public val apr: String? = null,
	public val currencyCode: String? = null,
	public val currencyIconUrl: String? = null,
	public val periodDays: String? = null,
) {
	/** Keys the offers list's rows: one offer per coin and period. */
	public val composeKey: String get() = "${currencyCode.orEmpty()}/${periodDays.orEmpty()}"

}
