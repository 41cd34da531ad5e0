/*
 * Spot transaction record in which every field is a nullable String defaulting to null, so any
 * field may be omitted.
 */
package unnamed

internal data class SpotTransactionModel(
    val id: String? = null,
    val tradeRole: String? = null,
    val filledPrice: String? = null,
    val filledQuantity: String? = null,
    val filledValue: String? = null,
    val fee: String? = null,
    val feeCurrency: String? = null,
    val committedAt: String? = null,
)
