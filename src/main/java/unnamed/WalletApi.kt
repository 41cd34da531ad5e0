package unnamed

import retrofit2.http.FormUrlEncoded as EncodedForm
import retrofit2.http.POST as Endpoint
import retrofit2.http.Field as Param
import retrofit2.http.Body as Payload
import retrofit2.Response as ApiResponse

interface WalletApi {

    /**
     * This is the only form-encoded call, with currency_code and type as fields. All the others
     * send a request body.
     */
    @Endpoint("v2/user/wallet")
    @EncodedForm
    suspend fun getWallet(
        @Param("currency_code") currencyCode: String,
        @Param("type") type: String
    ): ApiResponse<WalletDto>

    @Endpoint("v2/p2p/wallet-transactions/list")
    suspend fun getP2pWalletTransactions(@Payload body: WalletTransactionsQuery): ApiResponse<WalletTransactionsResponse>

    /**
     * Some paths start with "/" and others do not. Keep each exactly as written.
     */
    @Endpoint("/v2/trade/wallet-transactions/list")
    suspend fun getTradeWalletTransactions(@Payload body: WalletTransactionsQuery): ApiResponse<WalletTransactionsResponse>

    @Endpoint("v3/user/wallet-transactions/list")
    suspend fun getUserWalletTransactions(@Payload body: WalletTransactionsQuery): ApiResponse<WalletTransactionsResponse>

    @Endpoint("/v2/merchant/transactions/list")
    suspend fun getMerchantTransactions(@Payload body: WalletTransactionsQuery): ApiResponse<WalletTransactionsResponse>

    /**
     * The p2p, merchant and user wallet calls return ProfileDto, while the trade call returns
     * TradeWalletsResponse.
     */
    @Endpoint("v2/p2p/wallets")
    suspend fun getP2pWallets(@Payload body: WalletsRequest): ApiResponse<ProfileDto>

    @Endpoint("/v2/trade/wallets")
    suspend fun getTradeWallets(@Payload body: WalletsRequest): ApiResponse<TradeWalletsResponse>

    @Endpoint("v2/merchant/wallets")
    suspend fun getMerchantWallets(@Payload body: WalletsRequest): ApiResponse<ProfileDto>

    @Endpoint("v2/user/wallets")
    suspend fun getUserWallets(@Payload body: WalletsRequest): ApiResponse<ProfileDto>
}
