package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply to the payout token code check: the new payout API key once the code passed; each field
 * defaults to null when its key is absent.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.PayoutTokenCodeResponse")
data class PayoutTokenCodeResponse(
    @SerialName("state")
    val state: Int? = null,
    @SerialName("result")
    val token: String? = null,
)
