package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

/**
 * Places spot orders; both answer with the id of the order made.
 */
interface TradeService {

    @POST("/v2/trade/order/limit")
    suspend fun createLimitOrder(@Body body: CreateLimitOrderRequest): Response<CreateOrderResponse>

    @POST("/v2/trade/order/market")
    suspend fun createMarketOrder(@Body body: CreateMarketOrderRequest): Response<CreateOrderResponse>
}
