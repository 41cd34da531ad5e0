package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "result" maps to fees, and either field decodes as null when it is absent.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.commission.CommissionResponse")
data class CommissionResponse(
    val state: Int? = null,
    @JvmField
    @SerialName("result")
    val fees: CommissionFees? = null
)
