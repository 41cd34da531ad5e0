package unnamed

/** The KYC stopper's state: the identity SDK's access token, null until it loads. */
data class KycState(val accessToken: KycAccessTokenModel? = null)
