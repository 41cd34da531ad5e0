/*
 * Retrofit endpoint that fetches one exchange order by id, reading the body as CancelOrderResult.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.Response

interface ExchangeOrderApi {
    @GET("v1/exchange/order/{id}")
    suspend fun getExchangeOrder(@Path("id") id: String): Response<CancelOrderResult>
}
