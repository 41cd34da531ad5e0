/*
 * Decodes a hub info network response with an optional state and result, each null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.hub.HubInfoResponse")
data class HubInfoResponse(
    val state: String? = null,
    val result: HubInfoResult? = null,
)
