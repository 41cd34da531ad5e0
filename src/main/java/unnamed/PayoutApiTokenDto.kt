/*
 * Serializable payload with one optional token, decoded as null when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PayoutApiTokenDto(
    val token: String? = null
)
