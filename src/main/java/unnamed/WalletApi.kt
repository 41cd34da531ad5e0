package unnamed

import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Field
import retrofit2.http.Body
import retrofit2.Response

/**
 * Retrofit service for wallet data. Each call is a suspending POST that returns a Response, so
 * callers read the HTTP status and body themselves and do not get them through an exception. The
 * transaction-list calls share WalletTransactionsQuery and WalletTransactionsResponse, and the
 * wallet-list calls share WalletsRequest.
 */
interface WalletApi {

    /**
     * Sent as a form-encoded body, with currency_code and type as form fields and not as JSON.
     */
    @POST("v2/user/wallet")
    @FormUrlEncoded
    suspend fun getWallet(
        @Field("currency_code") currencyCode: String,
        @Field("type") type: String
    ): Response<WalletDto>

    @POST("v2/p2p/wallet-transactions/list")
    suspend fun getP2pWalletTransactions(@Body body: WalletTransactionsQuery): Response<WalletTransactionsResponse>

    /**
     * The leading slash resolves this path against the host root and not against the base URL's
     * path, unlike paths without a slash such as the p2p one.
     */
    @POST("/v2/trade/wallet-transactions/list")
    suspend fun getTradeWalletTransactions(@Body body: WalletTransactionsQuery): Response<WalletTransactionsResponse>

    @POST("v3/user/wallet-transactions/list")
    suspend fun getUserWalletTransactions(@Body body: WalletTransactionsQuery): Response<WalletTransactionsResponse>

    @POST("/v2/merchant/transactions/list")
    suspend fun getMerchantTransactions(@Body body: WalletTransactionsQuery): Response<WalletTransactionsResponse>

    /**
     * The p2p, merchant and user wallet calls return ProfileDto, while the trade call returns
     * TradeWalletsResponse.
     */
    @POST("v2/p2p/wallets")
    suspend fun getP2pWallets(@Body body: WalletsRequest): Response<ProfileDto>

    /**
     * Also rooted at the host, as is the merchant transactions path; the other wallet paths are
     * resolved relative to the base URL.
     */
    @POST("/v2/trade/wallets")
    suspend fun getTradeWallets(@Body body: WalletsRequest): Response<TradeWalletsResponse>

    @POST("v2/merchant/wallets")
    suspend fun getMerchantWallets(@Body body: WalletsRequest): Response<ProfileDto>

    @POST("v2/user/wallets")
    suspend fun getUserWallets(@Body body: WalletsRequest): Response<ProfileDto>
}
