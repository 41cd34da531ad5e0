package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

/**
 * Receiving addresses, the on-ramp link, bank withdrawals, the coin listing form, and the user's
 * account and wallet overview, and transfers between the user's own wallets. createTransaction answers with the confirmations asked for, which
 * uploadBatch sends back with the entered codes.
 */
interface PayoutApi {

    @POST("v1/user/wallet-address/recreate")
    suspend fun getWalletAddresses(@Body body: WalletAddressesRequest): Response<RecreateWalletAddressResponse>

    @POST("v1/user/ramp/link")
    suspend fun getRampLink(@Body body: WalletAddressesRequest): Response<RampLinkResponse>

    /** The on-ramps (buying the coin with fiat) of a wallet on a network. */
    @POST("v1/user/ramp/list")
    suspend fun getCryptoRamps(@Body body: CryptoRampsRequest): Response<CryptoRampsResponse>

    /** The status of an on-ramp payment (the order the ramp's widget stands for). */
    @POST("v1/user/ramp/payment-status")
    suspend fun checkPaymentStatus(@Body body: CheckPaymentStatusRequest): Response<CheckPaymentStatusResponse>

    @POST("v1/user/withdrawal/create")
    suspend fun createTransaction(@Body body: TransactionRequest): Response<CreateWithdrawResponse>

    @POST("v1/user/coin-form/send")
    suspend fun submitForm(@Body body: CoinFormRequest): Response<CoinFormResponse>

    @POST("v1/user/withdrawal/check-code")
    suspend fun uploadBatch(@Body batchUpload: BatchUploadDto): Response<Unit>

    @POST("v1/user/info")
    suspend fun getRecord(): Response<UserInformationResponse>

    @POST("v2/user/wallets/overview")
    suspend fun getWalletBalance(): Response<OverviewDto>

    /** The coins that move between the user's own wallets, each with its balance in every wallet. */
    @POST("v1/user/transfer/currencies")
    suspend fun getTransferCurrencies(): Response<TransferCurrenciesResponse>

    /** Moves an amount between two of the user's own wallets; answers with both wallets' new balances. */
    @POST("v1/user/transfer/create")
    suspend fun createTransferApplication(@Body body: CreateTransferApplication): Response<TransferCheckCodeResponse>

    /** Sends back the codes a transfer asked for; answers like createTransferApplication. */
    @POST("v1/user/transfer/check-code")
    suspend fun checkTransferCode(@Body batchUpload: BatchUploadDto): Response<TransferCheckCodeResponse>
}
