package unnamed

interface MerchantApi {
	/**
	 * The path, not the method name, decides the server call; this one posts to the API-key
	 * regenerate path.
	 */
	@POST("v1/merchant/payment/api-key/regenerate")
	@FormUrlEncoded
	suspend fun getRate(
		@Field("uuid") uuid: String,
	): ApiResponse<ProfileData>

	@POST("v1/merchant/payment/api-key/regenerate/check-code")
	suspend fun cancelCollector(
		@Body body: CodeConfirmationRequest,
	): ApiResponse<ApiKeyCheckCodeResponse>

	@POST("v1/merchant/accuracy-payment")
	suspend fun setInLatest(
		@Body body: MerchantPaymentAccuracyRequest,
	): ApiResponse<Unit>

	/**
	 * This list is the only v2 path here; the rest use v1.
	 */
	@POST("v2/merchant/course-source/list")
	@FormUrlEncoded
	suspend fun getPreRate(
		@Field("uuid") uuid: String,
	): ApiResponse<MerchantCourseSourceListResponse>

	@POST("v1/merchant/course-source/create")
	suspend fun setPreRate(
		@Body body: MerchantSelectCourseSourceRequest,
	): ApiResponse<Unit>

	/**
	 * uuid goes out under the form name "merchant", unlike the "uuid" and "merchant_uuid" fields
	 * elsewhere.
	 */
	@POST("v1/merchant/convert/list")
	@FormUrlEncoded
	suspend fun getAutoConvertSettings(
		@Field("merchant") uuid: String,
	): ApiResponse<MerchantConvertListResponse>

	@POST("v1/merchant/convert/set")
	suspend fun setAutoConvertSettings(
		@Body body: MerchantSwitchAutoConvertRequest,
	): ApiResponse<Unit>

	@POST("v1/merchant/settings/payments/currencies/info")
	@FormUrlEncoded
	suspend fun getCoinSettings(
		@Field("merchant_uuid") uuid: String,
	): ApiResponse<MerchantPaymentsCurrenciesInfoResponse>

	@POST("v1/merchant/settings/payments/currencies/set")
	suspend fun setCoinSettings(
		@Body body: MerchantSwitchCoinSettingsPaymentRequest,
	): ApiResponse<Unit>

	@POST("v1/merchant/settings/payments/currencies/set-all")
	suspend fun setCoinSettingsAll(
		@Body body: MerchantDiscountRequest,
	): ApiResponse<Unit>

	@POST("v1/merchant/settings/payments/currencies/set-discount")
	suspend fun setCoinSettingsDiscount(
		@Body body: MerchantCoinDiscountRequest,
	): ApiResponse<Unit>

	@POST("v1/merchant/settings/api-integration")
	@FormUrlEncoded
	suspend fun setVerifyMerchantDomain(
		@Field("merchant_uuid") uuid: String,
	): ApiResponse<MerchantGeneralSettingsResponse>

	@POST("v1/merchant/settings/verify-domain/keys")
	@FormUrlEncoded
	suspend fun setPrivateKey(
		@Field("merchant_uuid") uuid: String,
	): ApiResponse<MerchantVerifyDomainKeysResponse>

	/**
	 * Sends two form fields: the merchant uuid and the verification type string.
	 */
	@POST("v1/merchant/settings/verify-domain/check")
	@FormUrlEncoded
	suspend fun setVerifyWithFile(
		@Field("merchant_uuid") uuid: String,
		@Field("verification_type") type: String,
	): ApiResponse<VerifyDomainCheckResponse>

	@POST("v1/merchant/settings/verify-domain/confirm")
	suspend fun getProjectConfigs(
		@Body body: MerchantSendToConfirmDomainRequest,
	): ApiResponse<Unit>

	@POST("v1/merchant/project/create")
	suspend fun createProject(
		@Body body: MerchantProjectCreateRequest,
	): ApiResponse<Unit>
}
