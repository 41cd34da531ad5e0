package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply to a market convert: the created order under "result". Both fields default to null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.ConvertResponse")
data class ConvertResponse(
    @SerialName("state")
    val state: Int? = null,
    @JvmField
    @SerialName("result")
    val result: ConvertResult? = null,
)
