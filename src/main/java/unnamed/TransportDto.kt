/*
 * JSON record for a transport option; @SerialName maps snake_case keys, and only isActive must be
 * non-null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransportDto(
    @SerialName("is_active")
    val isActive: Boolean,
    @SerialName("is_disabled")
    val isDisabled: Boolean?,
    @SerialName("is_require")
    val isRequire: Boolean?,
    val type: String?
)
