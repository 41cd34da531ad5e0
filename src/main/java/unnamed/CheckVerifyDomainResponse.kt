package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of verify-domain/check: whether the domain was found verified.
 */
@Serializable
data class CheckVerifyDomainResponse(
    val state: Int? = null,
    val result: Boolean? = null,
)
