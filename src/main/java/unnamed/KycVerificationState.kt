package unnamed

import com.belvirel.bundle.R

/**
 * The KYC verification screen's state: the identity SDK's access token (null until it loads),
 * the verification status shown, null until one is known, and the reasons the screen lists.
 */
data class KycVerificationState(
    val accessToken: KycAccessTokenModel? = null,
    val data: KycVerificationData? = null,
    val requiredReasons: List<UiText> = listOf(
        UiText.resource(R.string.settings_kyc_verification_reason_1),
        UiText.resource(R.string.settings_kyc_verification_reason_2),
        UiText.resource(R.string.settings_kyc_verification_reason_3),
        UiText.resource(R.string.settings_kyc_verification_reason_4),
        UiText.resource(R.string.settings_kyc_verification_reason_5)
    )
) {
    /**
     * True only for a non-empty token; a null model or null token gives false.
     */
    val hasKycAccessToken: Boolean
        get() = !accessToken?.token.isNullOrEmpty()
}
