/*
 * Describes one trade order, where every field may be null except state, the order status.
 */
package unnamed

data class TradeOrderModel(
    val id: String?,
    val type: SpotOrderType?,
    val symbol: String?,
    val rate: String?,
    val amount: String?,
    val side: String?,
    val total: String?,
    val state: OrderStatus,
    val createdAt: String?,
    val filledAmount: String?,
    val executed: String?,
    val isCompleted: Boolean?
)
