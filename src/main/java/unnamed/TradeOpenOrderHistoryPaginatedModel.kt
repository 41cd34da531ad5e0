/*
 * Holds one page of trade orders together with its pagination details.
 */
package unnamed

data class TradeOpenOrderHistoryPaginatedModel(
    val result: ArrayList<TradeOrderModel>,
    val paginate: PaginateModel
)
