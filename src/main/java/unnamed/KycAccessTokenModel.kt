package unnamed

/**
 * The token may be null, which is also the default.
 */
data class KycAccessTokenModel(
    val token: String? = null,
)
