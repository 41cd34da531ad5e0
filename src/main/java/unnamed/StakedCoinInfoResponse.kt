/*
 * Serializable response wrapper holding an optional StakedDto under the "result" key, null when
 * absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.info.StakedCoinInfoResponse")
public data class StakedCoinInfoResponse(
    @SerialName("result")
    val result: StakedDto? = null,
)
