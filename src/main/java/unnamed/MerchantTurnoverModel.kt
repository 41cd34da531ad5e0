/*
 * Turnover for today, the month and the total; any item may be null.
 */
package unnamed

data class MerchantTurnoverModel(
	val today: MerchantTurnoverItem? = null,
	val month: MerchantTurnoverItem? = null,
	val total: MerchantTurnoverItem? = null,
)
