/*
 * Holds optional payout tasks and currencies; either list may be absent.
 */
package unnamed

data class PayoutModel(
    val tasks: List<PayoutTaskModel>? = null,
    val currencies: List<PayoutCurrencyModel>? = null
)
