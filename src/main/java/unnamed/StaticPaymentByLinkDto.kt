/*
 * Serializable wrapper around the static payment-by-link result.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class StaticPaymentByLinkDto(
    val result: StaticPaymentByLinkResponse
)
