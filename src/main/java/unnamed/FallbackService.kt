package unnamed

import retrofit2.http.POST
import retrofit2.Response

/**
 * The exchange's markets (currencies, order sizes, decimals), read when an order form opens.
 */
interface FallbackService {

    @POST("/v2/trade/markets")
    suspend fun fetchAll(): Response<FallbackResponse>
}
