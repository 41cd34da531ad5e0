/*
 * A serializable service group. The JSON keys group and groupname are required; list may be absent
 * and then becomes null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.securityService.ServiceDto")
data class ServiceDto(
    @SerialName(value = "group")
    val group: String,
    @SerialName(value = "groupname")
    val groupName: String,
    @SerialName(value = "list")
    val list: List<ServicesDto>? = null
)
