package unnamed

import com.belvirel.bundle.R

data class State(
    val status: KycVerificationData? = null,
    val kycAccessTokenModel: KycAccessTokenModel? = null,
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
        get() = !kycAccessTokenModel?.token.isNullOrEmpty()
}
