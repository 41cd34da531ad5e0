/*
 * Turns a directions response into convert pairs, one per direction and in the server's order. A
 * missing result or list gives null, but an empty list gives an empty list.
 */
package unnamed

/**
 * Maps the body of `v1/user/convert/directions-list` to the convert pairs; null when the body
 * holds no directions.
 */
class DirectionsBodyParser(val caseIndex: Int) : (DirectionsResponse) -> List<ConvertPair>? {
    /**
     * A direction without a rate gets a null rate. Otherwise the rate is wrapped together with
     * that direction's own from and to codes.
     */
    override fun invoke(response: DirectionsResponse): List<ConvertPair>? =
        response.directionsResult?.directions?.map { direction ->
            ConvertPair(
                id = direction.id,
                fromCode = direction.fromCurrencyCode,
                toCode = direction.toCurrencyCode,
                rate = direction.rate?.let { ConvertPair.Rate(direction.fromCurrencyCode, direction.toCurrencyCode, it) },
                isLimitAvailable = direction.isAllowLimit,
                fromPrecision = direction.amountScale,
                fromMinAmount = direction.minFromAmount,
                fromMaxAmount = direction.maxFromAmount,
                toMinAmount = direction.minToAmount,
                toMaxAmount = direction.maxToAmount,
            )
        }
}
