package unnamed

import retrofit2.Response
import retrofit2.http.GET

/**
 * Every call is suspend and returns the body wrapped in Response.
 */
internal interface ExchangeApi {

    @GET("/v1/exchange/tariff")
    suspend fun fetchTariff(): Response<TariffResponse>

    @GET("/v1/exchange/order/history")
    suspend fun fetchOrderHistory(): Response<TradingHistoryResponse>

    @GET("/v1/exchange/order/details")
    suspend fun fetchOrderDetails(): Response<OrderDetailsResponse>
}
