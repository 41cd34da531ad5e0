package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * REST calls on the exchange host (the client built on exchangeSocketUrlProvider): the trading
 * tariff, whole or for one market.
 */
interface ExchangeSocketApi {

    @GET("api/v2/tariff")
    suspend fun fetch(@Query("symbol") key: String): Response<KeyResponse>

    @GET("api/v2/tariff")
    suspend fun fetchTariff(): Response<TariffResponse>
}
