package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "result" maps to priorities, and either field decodes as null when it is absent.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.commission.CommissionResponse")
data class CommissionResponse(
    val state: Int? = null,
    @SerialName("result")
    val priorities: CommissionPriorities? = null
)
