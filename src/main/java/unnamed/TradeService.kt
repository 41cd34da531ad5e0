package unnamed

import retrofit2.http.Body as JB
import retrofit2.http.POST as MR1
import retrofit2.Response as ApiResponse

/**
 * Places spot orders; both answer with the id of the order made.
 */
interface TradeService {

    @MR1("/v2/trade/order/limit")
    suspend fun createLimitOrder(@JB body: CreateLimitOrderRequest): ApiResponse<CreateOrderResponse>

    @MR1("/v2/trade/order/market")
    suspend fun createMarketOrder(@JB body: CreateMarketOrderRequest): ApiResponse<CreateOrderResponse>
}
