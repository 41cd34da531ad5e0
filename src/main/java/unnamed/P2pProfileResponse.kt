/*
 * Serializable response carrying an optional profile result and an optional integer state, both
 * null when missing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.bundle.data.network.model.p2p.P2pProfileResponse")
data class P2pProfileResponse(
    @SerialName("result")
    val result: P2pProfileResult? = null,
    val state: Int? = null
)
