package unnamed

/**
 * A null kycAccessTokenModel means this State holds no token.
 */
data class State(
    val kycAccessTokenModel: KycAccessTokenModel? = null,
)
