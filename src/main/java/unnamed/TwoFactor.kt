package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each flag defaults to null when absent.
 * Each flag is null when absent from the payload, which differs from false.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.userInfo.TwoFactor")
data class TwoFactor(
    val email: Boolean? = null,
    val google2fa: Boolean? = null,
    val phone: Boolean? = null,
)
