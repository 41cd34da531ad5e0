package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fee offered at each transaction priority. A level missing from the reply decodes as null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.commission.CommissionFees")
data class CommissionFees(
    @JvmField
    @SerialName("recommended")
    val recommended: PriorityDto? = null,
    @JvmField
    @SerialName("economy")
    val economy: PriorityDto? = null,
    @JvmField
    @SerialName("high")
    val high: PriorityDto? = null,
    @JvmField
    @SerialName("highest")
    val highest: PriorityDto? = null,
)
