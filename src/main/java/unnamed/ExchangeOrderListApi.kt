/*
 * Retrofit interface for cursor-paged exchange order lists; the pending and history endpoints take
 * the same cursor, page size and market parameters.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response

interface ExchangeOrderListApi {
    /**
     * Retrofit drops null query values, so a null cursor or market leaves that parameter off the
     * request; Response keeps HTTP error codes as a value instead of throwing.
     */
    @GET("v1/exchange/order/pending")
    suspend fun getPendingOrders(
        @Query("cursor") cursor: String?,
        @Query("per_page") perPage: Int,
        @Query("market") pair: String?
    ): Response<PendingOrdersResponse>

    @GET("v1/exchange/order/history")
    suspend fun getOrderHistory(
        @Query("cursor") cursor: String?,
        @Query("per_page") perPage: Int,
        @Query("market") pair: String?
    ): Response<OrderHistoryResponse>
}
