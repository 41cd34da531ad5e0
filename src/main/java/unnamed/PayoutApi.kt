package unnamed

import retrofit2.http.Body as JB
import retrofit2.http.POST as MR1
import retrofit2.Response as ApiResponse

/**
 * Receiving addresses, the on-ramp link, bank withdrawals, the coin listing form, and the user's
 * account and wallet overview, and transfers between the user's own wallets. createTransaction answers with the confirmations asked for, which
 * uploadBatch sends back with the entered codes.
 */
interface PayoutApi {

    @MR1("v1/user/wallet-address/recreate")
    suspend fun getWalletAddresses(@JB body: WalletAddressesRequest): ApiResponse<RecreateWalletAddressResponse>

    @MR1("v1/user/ramp/link")
    suspend fun getRampLink(@JB body: WalletAddressesRequest): ApiResponse<RampLinkResponse>

    /** The on-ramps (buying the coin with fiat) of a wallet on a network. */
    @MR1("v1/user/ramp/list")
    suspend fun getCryptoRamps(@JB body: CryptoRampsRequest): ApiResponse<CryptoRampsResponse>

    /** The status of an on-ramp payment (the order the ramp's widget stands for). */
    @MR1("v1/user/ramp/payment-status")
    suspend fun checkPaymentStatus(@JB body: CheckPaymentStatusRequest): ApiResponse<CheckPaymentStatusResponse>

    @MR1("v1/user/withdrawal/create")
    suspend fun createTransaction(@JB body: TransactionRequest): ApiResponse<CreateWithdrawResponse>

    @MR1("v1/user/coin-form/send")
    suspend fun submitForm(@JB body: CoinFormRequest): ApiResponse<CoinFormResponse>

    @MR1("v1/user/withdrawal/check-code")
    suspend fun uploadBatch(@JB batchUpload: BatchUploadDto): ApiResponse<Unit>

    @MR1("v1/user/info")
    suspend fun getRecord(): ApiResponse<UserInformationResponse>

    @MR1("v2/user/wallets/overview")
    suspend fun getWalletBalance(): ApiResponse<OverviewDto>

    /** The coins that move between the user's own wallets, each with its balance in every wallet. */
    @MR1("v1/user/transfer/currencies")
    suspend fun getTransferCurrencies(): ApiResponse<TransferCurrenciesResponse>

    /** Moves an amount between two of the user's own wallets; answers with both wallets' new balances. */
    @MR1("v1/user/transfer/create")
    suspend fun createTransferApplication(@JB body: CreateTransferApplication): ApiResponse<TransferCheckCodeResponse>

    /** Sends back the codes a transfer asked for; answers like createTransferApplication. */
    @MR1("v1/user/transfer/check-code")
    suspend fun checkTransferCode(@JB batchUpload: BatchUploadDto): ApiResponse<TransferCheckCodeResponse>
}
