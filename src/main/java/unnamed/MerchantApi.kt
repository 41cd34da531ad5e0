/*
 * Retrofit interface for the merchant endpoints. Every call is a suspending POST that returns a
 * Response. Form-encoded calls send only merchant id fields, plus a verification type for the
 * domain check. The other calls send a request object as the body.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.Response

interface MerchantApi {
	/**
	 * The merchant id is sent as the uuid form field. The check-code call below extends this path
	 * and sends a CodeConfirmationRequest body instead.
	 */
	@POST("v1/merchant/payment/api-key/regenerate")
	@FormUrlEncoded
	suspend fun sendRegenerateApiKey(
		@Field("uuid") uuid: String,
	): Response<ProfileData>

	@POST("v1/merchant/payment/api-key/regenerate/check-code")
	suspend fun sendConvertStatusCheck(
		@Body request: CodeConfirmationRequest,
	): Response<BatchResponse>

	/**
	 * Returns Response<Unit>, so callers can judge the outcome only from the response status.
	 */
	@POST("v1/merchant/accuracy-payment")
	suspend fun sendMerchantPaymentAccuracy(
		@Body body: MerchantPaymentAccuracyRequest,
	): Response<Unit>

	@POST("v2/merchant/course-source/list")
	@FormUrlEncoded
	suspend fun sendMerchantCourseSourceList(
		@Field("uuid") uuid: String,
	): Response<MerchantCourseSourceListResponse>

	/**
	 * Posts the chosen course source as a MerchantSelectCourseSourceRequest body to the create
	 * path.
	 */
	@POST("v1/merchant/course-source/create")
	suspend fun sendMerchantFreezeCurrency(
		@Body body: MerchantSelectCourseSourceRequest,
	): Response<Unit>

	/**
	 * Unlike the other form calls, this one names the merchant id field merchant.
	 */
	@POST("v1/merchant/convert/list")
	@FormUrlEncoded
	suspend fun sendMerchantConvertList(
		@Field("merchant") uuid: String,
	): Response<MerchantConvertListResponse>

	@POST("v1/merchant/convert/set")
	suspend fun postConvertDiscount(
		@Body body: MerchantSwitchAutoConvertRequest,
	): Response<Unit>

	/**
	 * From here on, the settings form calls name the merchant id field merchant_uuid.
	 */
	@POST("v1/merchant/settings/payments/currencies/info")
	@FormUrlEncoded
	suspend fun sendCurrencyInfo(
		@Field("merchant_uuid") uuid: String,
	): Response<MerchantPaymentsCurrenciesInfoResponse>

	@POST("v1/merchant/settings/payments/currencies/set")
	suspend fun sendMerchantCurrencySettingsConvert(
		@Body body: MerchantSwitchCoinSettingsPaymentRequest,
	): Response<Unit>

	@POST("v1/merchant/settings/payments/currencies/set-all")
	suspend fun sendPaymentsSetAllCurrency(
		@Body body: MerchantDiscountRequest,
	): Response<Unit>

	@POST("v1/merchant/settings/payments/currencies/set-discount")
	suspend fun postDiscountPayments(
		@Body body: MerchantCoinDiscountRequest,
	): Response<Unit>

	@POST("v1/merchant/settings/api-integration")
	@FormUrlEncoded
	suspend fun sendMerchantApiIntegrationGet(
		@Field("merchant_uuid") uuid: String,
	): Response<MerchantGeneralSettingsResponse>

	@POST("v1/merchant/settings/verify-domain/keys")
	@FormUrlEncoded
	suspend fun sendMerchantVerifyDomainKeys(
		@Field("merchant_uuid") uuid: String,
	): Response<MerchantVerifyDomainKeysResponse>

	/**
	 * Sends two form fields: the merchant id and the verification type string.
	 */
	@POST("v1/merchant/settings/verify-domain/check")
	@FormUrlEncoded
	suspend fun sendVerifyDomainCheck(
		@Field("merchant_uuid") merchantId: String,
		@Field("verification_type") query: String,
	): Response<CheckVerifyDomainResponse>

	@POST("v1/merchant/settings/verify-domain/confirm")
	suspend fun sendMerchantConfirmDomain(
		@Body body: MerchantSendToConfirmDomainRequest,
	): Response<Unit>

	@POST("v1/merchant/project/create")
	suspend fun sendMerchantCreate(
		@Body body: MerchantProjectCreateRequest,
	): Response<Unit>
}
