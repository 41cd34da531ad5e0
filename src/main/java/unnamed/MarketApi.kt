package unnamed

import retrofit2.Response as ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MarketApi {

    /**
     * As suspend functions, these return the parsed ApiResponse or throw on failure instead of
     * returning an error.
     */
    @GET("api/v2/order-book")
    suspend fun getSymbolDetails(
        @Query("scale") scale: Int,
        @Query("symbol") symbol: String
    ): ApiResponse<TradeOrderBookDto>

    /** Every spot market's ticker, for the market list. */
    @GET("api/v2/tickers")
    suspend fun getTickers(): ApiResponse<List<TickerModel>>

    @GET("api/v2/symbol-scales")
    suspend fun getSymbolScales(
        @Query("symbol") symbol: String
    ): ApiResponse<TradeScalesDto>
}
