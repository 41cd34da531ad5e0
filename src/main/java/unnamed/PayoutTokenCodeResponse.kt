package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply to the payout token code check; state defaults to null when the key is absent.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.PayoutTokenCodeResponse")
data class PayoutTokenCodeResponse(
    @SerialName("state")
    val state: Int? = null,
)
