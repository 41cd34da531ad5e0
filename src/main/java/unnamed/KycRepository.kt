package unnamed

/**
 * The KYC data the verification screens read: the identity SDK's access token, which the user
 * settings repository fetches from `v1/user/kyc/access-token`.
 */
internal class KycRepository(private val userSettingsRepository: UserSettingsRepositoryImpl) {
    suspend fun getKycAccessToken(): Result2<KycAccessTokenModel, ErrorBody> = userSettingsRepository.getKycAccessToken()
}
