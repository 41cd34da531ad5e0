package unnamed

import retrofit2.http.Body as JB
import retrofit2.http.POST as MR1
import retrofit2.http.FormUrlEncoded as bM0
import retrofit2.http.Field as oF0
import retrofit2.Response as ApiResponse

interface MerchantPaymentApi {

    @MR1("v2/merchant/payment/list")
    suspend fun listPayments(@JB body: WalletPaymentsRequest): ApiResponse<WalletPaymentsResponse>

    /**
     * Sits under v1/user rather than v1/merchant, unlike most calls here.
     */
    @MR1("v1/user/recurrence/cancel")
    suspend fun cancelRecurrence(@JB body: CancelRecurrentPaymentRequest): ApiResponse<CancelRecurrentPaymentResponse>

    @MR1("v1/merchant/payment/create")
    suspend fun createPayment(@JB body: InvoicePaymentByLinkRequest): ApiResponse<InvoicePaymentByLinkResponse>

    @MR1("v1/merchant/wallet-address/create")
    suspend fun createWalletAddress(@JB body: StaticPaymentByLinkRequest): ApiResponse<StaticPaymentByLinkDto>

    @MR1("v1/merchant/payment/currencies")
    suspend fun getCurrencies(): ApiResponse<CurrenciesResponse>

    /**
     * Takes only the payment uuid, sent as merchant_payment_uuid, instead of a request object.
     */
    @MR1("/v1/merchant/payment/re-send")
    @bM0
    suspend fun resendPayment(@oF0("merchant_payment_uuid") merchantPaymentUuid: String): ApiResponse<Unit>

    @MR1("v1/merchant/recurrence/create")
    suspend fun createRecurrence(@JB body: RecurringPaymentByLinkRequest): ApiResponse<RecurringPaymentByLinkResponse>

    /**
     * Returns no payload; the response wrapper alone carries the outcome.
     */
    @MR1("v1/merchant/payment/refund/check-code")
    suspend fun checkRefundCode(
        @JB body: CodeConfirmationRequest,
    ): ApiResponse<Unit>

    /**
     * A refund answers with ProfileData, not a payment type.
     */
    @MR1("v1/merchant/payment/refund")
    suspend fun refundPayment(
        @JB body: RefundRequest,
    ): ApiResponse<ProfileData>

    /**
     * Same request type as checkRefundCode but for cancelling a recurrence, returning a
     * CodeCheckResponse.
     */
    @MR1("v1/user/recurrence/check-code-cancel")
    suspend fun checkCodeCancelRecurrence(@JB confirmations: CodeConfirmationRequest): ApiResponse<CodeCheckResponse>

    /**
     * Here the parameter is named uuid, not merchant_payment_uuid as in the neighbouring calls.
     */
    @MR1("v1/merchant/payment/notification-history")
    @bM0
    suspend fun getNotificationHistory(@oF0("uuid") merchantPaymentUuid: String): ApiResponse<NotificationHistoryResponse>

    @MR1("/v1/merchant/payment/mark-as-paid")
    @bM0
    suspend fun markPaymentAsPaid(@oF0("merchant_payment_uuid") merchantPaymentUuid: String): ApiResponse<MarkPaidResponse>
}
