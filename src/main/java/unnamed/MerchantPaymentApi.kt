/*
 * Retrofit endpoints for merchant payments, recurrences, refunds and wallet addresses, all sent as
 * POST. Each method suspends and returns a Response, so non-success HTTP statuses arrive as a
 * Response to inspect instead of an exception. Most methods send a request object as the body
 * through the configured converter. Three methods instead post a single payment uuid as a form
 * field.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.Response

interface MerchantPaymentApi {

    @POST("v2/merchant/payment/list")
    suspend fun listPayments(@Body body: WalletPaymentsRequest): Response<WalletPaymentsResponse>

    @POST("v1/user/recurrence/cancel")
    suspend fun cancelRecurrence(@Body body: CancelRecurrentPaymentRequest): Response<CancelRecurrentPaymentResponse>

    @POST("v1/merchant/payment/create")
    suspend fun createPayment(@Body body: InvoicePaymentByLinkRequest): Response<InvoicePaymentByLinkResponse>

    @POST("v1/merchant/wallet-address/create")
    suspend fun createWalletAddress(@Body body: StaticPaymentByLinkRequest): Response<StaticPaymentByLinkDto>

    /**
     * Posts with no request body and no parameters.
     */
    @POST("v1/merchant/payment/currencies")
    suspend fun getCurrencies(): Response<CurrenciesResponse>

    /**
     * The leading slash makes this path resolve from the root of the base URL, dropping any path
     * segment the base URL carries. The uuid goes in the form field merchant_payment_uuid.
     */
    @POST("/v1/merchant/payment/re-send")
    @FormUrlEncoded
    suspend fun resendPayment(@Field("merchant_payment_uuid") merchantPaymentUuid: String): Response<Unit>

    @POST("v1/merchant/recurrence/create")
    suspend fun createRecurrence(@Body body: RecurringPaymentByLinkRequest): Response<RecurringPaymentByLinkResponse>

    /**
     * Response<Unit> means only the status code and headers tell the caller whether the code was
     * accepted.
     */
    @POST("v1/merchant/payment/refund/check-code")
    suspend fun checkRefundCode(
        @Body body: CodeConfirmationRequest,
    ): Response<Unit>

    /**
     * A refund replies with ProfileData, not a refund-specific type.
     */
    @POST("v1/merchant/payment/refund")
    suspend fun refundPayment(
        @Body body: RefundRequest,
    ): Response<ProfileData>

    /**
     * Same request type as checkRefundCode but for cancelling a recurrence, returning a
     * CodeCheckResponse.
     */
    @POST("v1/user/recurrence/check-code-cancel")
    suspend fun checkCodeCancelRecurrence(@Body confirmations: CodeConfirmationRequest): Response<CodeCheckResponse>

    /**
     * The payment uuid is sent under the form key uuid, unlike the merchant_payment_uuid key used
     * by re-send and mark-as-paid.
     */
    @POST("v1/merchant/payment/notification-history")
    @FormUrlEncoded
    suspend fun getNotificationHistory(@Field("uuid") merchantPaymentUuid: String): Response<NotificationHistoryResponse>

    /**
     * Like re-send, this uses a root-relative path and a form-encoded merchant_payment_uuid.
     */
    @POST("/v1/merchant/payment/mark-as-paid")
    @FormUrlEncoded
    suspend fun markPaymentAsPaid(@Field("merchant_payment_uuid") merchantPaymentUuid: String): Response<MarkPaidResponse>
}
