/*
 * Serializable DTO of three optional strings; fromValue uses the serial name from_value.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProgressDto(
    val executed: String? = null,
    @SerialName("from_value")
    val fromValue: String? = null,
    val goal: String? = null,
)
