package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A code-delivery transport offered for security services: its type and the title shown for it.
 * Both default to null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.securityService.RawPair")
data class RawPair(
    @JvmField
    @SerialName("type")
    val type: String? = null,
    @JvmField
    @SerialName("title")
    val title: String? = null,
)
