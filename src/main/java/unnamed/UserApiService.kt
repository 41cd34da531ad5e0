package unnamed

import retrofit2.Response as ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service. Every call suspends, and paths are resolved against the client's base URL.
 */
interface UserApiService {

	/**
	 * POST with no body. The server returns the current list rather than taking a filter.
	 */
	@POST("v1/user/setting/notification/list")
	suspend fun getNotificationSettings(
	): ApiResponse<SettingsNotificationsResponse>

	@POST("v1/user/setting/notification/save")
	suspend fun saveNotificationSettings(
		@Body body: ChangeNotificationsSettingRequest,
	): ApiResponse<Unit>

	@POST("v2/user/referral/list")
	suspend fun getReferralList(
		@Body cursor: ChannelInfoRequest,
	): ApiResponse<ReferralListResponse>

	@POST("v1/user/kyc/access-token")
	suspend fun getKycAccessToken(): ApiResponse<KycAccessTokenModel>

	@POST("v2/user/referral/stats")
	suspend fun getReferralStats(): ApiResponse<ReferralStatsResponse>

	@POST("v2/user/security-services/list")
	suspend fun getSecurityServices(
	): ApiResponse<SecurityServiceResponse>

	@POST("v1/user/security-services/change")
	suspend fun changeSecurityService(
		@Body body: ChangeSecurityServiceRequest,
	): ApiResponse<ProfileData>

	@GET("v2/user/settings")
	suspend fun getUserSettings(): ApiResponse<SettingsResponse>

	@POST("v1/user/api/payout-token/create")
	suspend fun createPayoutToken(): ApiResponse<ProfileData>

	/**
	 * Both check-code calls send the same CodeConfirmationRequest but return different response
	 * types.
	 */
	@POST("v1/user/api/payout-token/check-code")
	suspend fun checkPayoutTokenCode(
		@Body body: CodeConfirmationRequest,
	): ApiResponse<PayoutTokenCodeResponse>

	/**
	 * The only call using query parameters. Retrofit URL-encodes all three values, so addresses
	 * need no escaping here.
	 */
	@GET("v1/user/trusted-address/check")
	suspend fun checkTrustedAddress(
		@Query("address") address: String,
		@Query("currency_code") currencyCode: String,
		@Query("network_code") networkCode: String,
	): ApiResponse<CheckTrustedAddressResponse>

	@POST("v1/user/promo-code/use")
	suspend fun usePromoCode(
		@Body body: ActivatePromoCodeRequest
	): ApiResponse<ActivatePromoCodeResponse>

	@POST("v1/user/security-services/check-code")
	suspend fun checkSecurityCode(
		@Body body: CodeConfirmationRequest,
	): ApiResponse<ItemListData>
}
