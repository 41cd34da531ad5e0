package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MarketApi {

    /**
     * As suspend functions, these return the parsed Response or throw on failure instead of
     * returning an error.
     */
    @GET("api/v2/order-book")
    suspend fun getSymbolDetails(
        @Query("scale") scale: Int,
        @Query("symbol") symbol: String
    ): Response<TradeOrderBookDto>

    /** Every spot market's ticker, for the market list. */
    @GET("api/v2/tickers")
    suspend fun getTickers(): Response<List<TickerModel>>

    @GET("api/v2/symbol-scales")
    suspend fun getSymbolScales(
        @Query("symbol") symbol: String
    ): Response<TradeScalesDto>
}
