/*
 * Serializable holder for an optional token that defaults to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class KycAccessTokenModel(
    val token: String? = null,
)
