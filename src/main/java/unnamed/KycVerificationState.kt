package unnamed

/**
 * The KYC verification screen's state: the identity SDK's access token (null until it loads) and
 * the verification status shown, null until one is known.
 */
data class KycVerificationState(
    val accessToken: KycAccessTokenModel? = null,
    val data: KycVerificationData? = null,
)
