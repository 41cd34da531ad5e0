package unnamed

/**
 * The user's spot orders: cancel one, and the pages of open orders and of the order history.
 */
interface ExchangeOrderSource {
    suspend fun cancelOrder(id: String): Result2<Boolean, String>

    suspend fun getPendingOrders(cursor: String?, perPage: Int, pair: String?): Result2<PendingOrdersResponse, String>

    suspend fun getOrderHistory(cursor: String?, perPage: Int, pair: String?): Result2<OrderHistoryResponse, String>
}
