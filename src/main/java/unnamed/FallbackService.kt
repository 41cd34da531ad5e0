package unnamed

import retrofit2.http.POST as MR1
import retrofit2.Response as ApiResponse

/**
 * The trade wallet's balances, read when an order form opens.
 */
interface FallbackService {

    @MR1("/v2/trade/balances")
    suspend fun fetchAll(): ApiResponse<FallbackResponse>
}
