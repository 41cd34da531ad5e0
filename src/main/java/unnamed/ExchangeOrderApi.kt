package unnamed

import retrofit2.http.GET as HttpGet
import retrofit2.http.Path as PathParam
import retrofit2.Response as ApiResponse

interface ExchangeOrderApi {
    /**
     * The id fills the {id} path segment of the request.
     */
    @HttpGet("v1/exchange/order/{id}")
    suspend fun getExchangeOrder(@PathParam("id") id: String): ApiResponse<CancelOrderResult>
}
