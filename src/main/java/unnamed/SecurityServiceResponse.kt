/*
 * Serializable response wrapper with a nullable result DTO and a nullable integer state.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.securityService.SecurityServiceResponse")
data class SecurityServiceResponse(
    @SerialName("result")
    val result: SecurityServiceDto?,
    @SerialName("state")
    val state: Int?
)
