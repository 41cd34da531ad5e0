package unnamed

import retrofit2.http.POST as Endpoint
import retrofit2.http.Body as Payload
import retrofit2.Response as ApiResponse3

/**
 * The paths mix v1 and v2. Validation and cancel stay on v1, while check-code, create and calc use
 * v2.
 */
interface WalletPayoutApi {
    @Suppress("FunctionMaxLength")
    @Endpoint("v1/user/wallet-payout/address-validate")
    suspend fun validatePayoutAddress(
        @Payload body: PayoutAddressRequest,
    ): ApiResponse3<Unit>

    /**
     * The code-confirmation step decodes the same CodeCheckResponse as createPayout.
     */
    @Suppress("FunctionMaxLength")
    @Endpoint("v2/user/wallet-payout/create/check-code")
    suspend fun checkPayoutCode(
        @Payload request: CodeConfirmationRequest,
    ): ApiResponse3<CodeCheckResponse>

    @Suppress("FunctionMaxLength")
    @Endpoint("v2/user/wallet-payout/create")
    suspend fun createPayout(
        @Payload body: WithdrawalCreateRequest,
    ): ApiResponse3<CodeCheckResponse>

    /**
     * Despite its name, the parameter carries the whole request body, not a bare id.
     */
    @Suppress("FunctionMaxLength")
    @Endpoint("v1/user/wallet-payout/cancel")
    suspend fun cancelPayout(
        @Payload transactionUuid: WithdrawalCancelRequest,
    ): ApiResponse3<WithdrawalCancelResponse>

    @Suppress("FunctionMaxLength")
    @Endpoint("v2/user/wallet-payout/calc")
    suspend fun calculatePayout(
        @Payload body: CommissionRequest,
    ): ApiResponse3<CommissionResponse>

    /**
     * This posts to the same path as createPayout but decodes the reply as ProfileData.
     */
    @Suppress("FunctionMaxLength")
    @Endpoint("v2/user/wallet-payout/create")
    suspend fun createPayoutDetails(
        @Payload body: WithdrawalCreateRequest,
    ): ApiResponse3<ProfileData>
}
