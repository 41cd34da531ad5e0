/*
 * Display model of a spot trade order; every field but state is nullable, and the list key
 * defaults to the id's string, which is "null" when id is absent.
 */
package unnamed

data class TradeOrderUiModel(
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
    val isCompleted: Boolean?,
    override val key: String = id.toString()
): KeyedItem
