package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply to a convert calculation. The calculation under "result" is required, as its fields are.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.RecordBody")
data class RecordBody(
    @SerialName("state")
    val state: Int? = null,
    @SerialName("result")
    val calculate: CalculateDto,
)
