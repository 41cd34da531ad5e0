package unnamed

import kotlinx.serialization.Serializable

/**
 * Each flag defaults to null when absent.
 */
@Serializable
data class TwoFactor(
    val email: Boolean? = null,
    val google2fa: Boolean? = null,
    val phone: Boolean? = null,
)
