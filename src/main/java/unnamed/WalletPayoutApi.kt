/*
 * Declares Retrofit suspend POST calls for the wallet payout flow, covering address validation,
 * fee calculation, creation, code checking and cancellation. Each call returns a Retrofit
 * Response, so an HTTP error status reaches the caller as a non-successful Response instead of an
 * exception.
 */
package unnamed

import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.Response

interface WalletPayoutApi {
    /**
     * The reply body is decoded as Unit, so callers can use only the status and headers of this
     * call.
     */
    @Suppress("FunctionMaxLength")
    @POST("v1/user/wallet-payout/address-validate")
    suspend fun validatePayoutAddress(
        @Body body: PayoutAddressRequest,
    ): Response<Unit>

    /**
     * The code-confirmation step decodes the same CodeCheckResponse as createPayout.
     */
    @Suppress("FunctionMaxLength")
    @POST("v2/user/wallet-payout/create/check-code")
    suspend fun checkPayoutCode(
        @Body request: CodeConfirmationRequest,
    ): Response<CodeCheckResponse>

    /**
     * A successful creation is decoded as CodeCheckResponse, the same type the code-check step
     * returns.
     */
    @Suppress("FunctionMaxLength")
    @POST("v2/user/wallet-payout/create")
    suspend fun createPayout(
        @Body body: WithdrawalCreateRequest,
    ): Response<CodeCheckResponse>

    @Suppress("FunctionMaxLength")
    @POST("v1/user/wallet-payout/cancel")
    suspend fun cancelPayout(
        @Body transactionUuid: WithdrawalCancelRequest,
    ): Response<WithdrawalCancelResponse>

    /**
     * Posts the commission request and decodes the fee calculation as CommissionResponse.
     */
    @Suppress("FunctionMaxLength")
    @POST("v2/user/wallet-payout/calc")
    suspend fun calculatePayout(
        @Body body: CommissionRequest,
    ): Response<CommissionResponse>

    /**
     * This posts to the same path as createPayout but decodes the reply as ProfileData.
     */
    @Suppress("FunctionMaxLength")
    @POST("v2/user/wallet-payout/create")
    suspend fun createPayoutDetails(
        @Body body: WithdrawalCreateRequest,
    ): Response<ProfileData>
}
