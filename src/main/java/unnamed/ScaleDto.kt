/*
 * Serializable pair of a nullable scale and a nullable index, under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.trade.ScaleDto")
data class ScaleDto(
    val scale: String?,
    val index: Int?
)
