/*
 * Serializable response whose JSON key "result" fills sessions. Missing fields decode as null
 * defaults.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.ActiveSessionsResponse")
data class ActiveSessionsResponse(
    val state: String? = null,
    @SerialName(value = "result") val sessions: List<ActiveSession>? = null
)
