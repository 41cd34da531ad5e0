/*
 * Nullable string fields describing a single trade's details.
 */
package unnamed

data class TradeDetailModel(
    val price: String?,
    val quantity: String?,
    val direction: String?,
    val createdAt: String?,
)
