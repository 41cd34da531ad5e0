package unnamed

import retrofit2.http.GET as kO0
import retrofit2.http.Query as oa2
import retrofit2.Response as ApiResponse

/**
 * Both calls take the same cursor, per_page and market parameters and differ only in path.
 */
interface ExchangeOrderApi2 {
    @kO0("v1/exchange/order/pending")
    suspend fun getPendingOrders(
        @oa2("cursor") cursor: String?,
        @oa2("per_page") perPage: Int,
        @oa2("market") pair: String?
    ): ApiResponse<PendingOrdersResponse>

    @kO0("v1/exchange/order/history")
    suspend fun getOrderHistory(
        @oa2("cursor") cursor: String?,
        @oa2("per_page") perPage: Int,
        @oa2("market") pair: String?
    ): ApiResponse<OrderHistoryResponse>
}
