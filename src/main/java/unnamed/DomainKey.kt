package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One way to prove ownership of the merchant domain (meta tag, file, DNS record) and its value.
 */
@Serializable
data class DomainKey(
    val type: String? = null,
    val value: String? = null,
)
