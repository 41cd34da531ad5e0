/*
 * Declares user-account HTTP endpoints as a Retrofit interface; Retrofit generates the
 * implementation and resolves each relative path against its configured base URL. Every call is a
 * suspend function returning Response, so a non-2xx status comes back as a value the caller must
 * check with isSuccessful rather than as an exception, while network failures still throw. Most
 * endpoints use POST, even those that only read data.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApiService {

	@POST("v1/user/setting/notification/list")
	suspend fun getNotificationSettings(
	): Response<SettingsNotificationsResponse>

	@POST("v1/user/setting/notification/save")
	suspend fun saveNotificationSettings(
		@Body body: ChangeNotificationsSettingRequest,
	): Response<Unit>

	@POST("v2/user/referral/list")
	suspend fun getReferralList(
		@Body cursor: ChannelInfoRequest,
	): Response<ReferralListResponse>

	@POST("v1/user/kyc/access-token")
	suspend fun getKycAccessToken(): Response<KycAccessTokenModel>

	@POST("v2/user/referral/stats")
	suspend fun getReferralStats(): Response<ReferralStatsResponse>

	@POST("v2/user/security-services/list")
	suspend fun getSecurityServices(
	): Response<SecurityServiceResponse>

	@POST("v1/user/security-services/change")
	suspend fun changeSecurityService(
		@Body body: ChangeSecurityServiceRequest,
	): Response<ProfileData>

	@GET("v2/user/settings")
	suspend fun getUserSettings(): Response<SettingsResponse>

	@POST("v1/user/api/payout-token/create")
	suspend fun createPayoutToken(): Response<ProfileData>

	@POST("v1/user/api/payout-token/check-code")
	suspend fun checkPayoutTokenCode(
		@Body body: CodeConfirmationRequest,
	): Response<PayoutTokenCodeResponse>

	/**
	 * The three values are URL-encoded and appended as query parameters; this is the only endpoint
	 * here that takes any.
	 */
	@GET("v1/user/trusted-address/check")
	suspend fun checkTrustedAddress(
		@Query("address") address: String,
		@Query("currency_code") currencyCode: String,
		@Query("network_code") networkCode: String,
	): Response<CheckTrustedAddressResponse>

	@POST("v1/user/promo-code/use")
	suspend fun usePromoCode(
		@Body body: ActivatePromoCodeRequest
	): Response<ActivatePromoCodeResponse>

	@POST("v1/user/security-services/check-code")
	suspend fun checkSecurityCode(
		@Body body: CodeConfirmationRequest,
	): Response<ItemListData>
}
