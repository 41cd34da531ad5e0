package unnamed

import retrofit2.http.POST as MR1
import retrofit2.Response as ApiResponse

/**
 * The exchange's markets (currencies, order sizes, decimals), read when an order form opens.
 */
interface FallbackService {

    @MR1("/v2/trade/markets")
    suspend fun fetchAll(): ApiResponse<FallbackResponse>
}
