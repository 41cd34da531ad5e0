package unnamed

import retrofit2.Response as ApiResponse
import retrofit2.http.GET

/**
 * Every call is suspend and returns the body wrapped in ApiResponse.
 */
internal interface ExchangeApi {

    @GET("/v1/exchange/tariff")
    suspend fun fetchTariff(): ApiResponse<TariffResponse>

    @GET("/v1/exchange/order/history")
    suspend fun fetchOrderHistory(): ApiResponse<TradingHistoryResponse>

    @GET("/v1/exchange/order/details")
    suspend fun fetchOrderDetails(): ApiResponse<OrderDetailsResponse>
}
