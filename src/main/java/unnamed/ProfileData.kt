package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An answer whose result is not a token pair (see ResultSerializerSelector): the confirmations the
 * server asks for before the action goes through, and the answer's label.
 */
@Serializable
data class ProfileData(
    @JvmField
    val label: String? = null,
    @JvmField
    @SerialName("result")
    val items: List<ItemDto>? = null,
)
