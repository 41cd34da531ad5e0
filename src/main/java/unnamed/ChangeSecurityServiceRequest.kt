/*
 * Serializable request that names a service and a transport, with an active flag, stored under a
 * fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.domain.model.ChangeSecurityServiceRequest")
data class ChangeSecurityServiceRequest(
    val active: Boolean,
    val service: String,
    val transport: String
)
