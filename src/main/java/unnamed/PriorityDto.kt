/*
 * Serializable record of commission, gateway, amount, ttl and travel rule values; every field is
 * nullable and defaults to null, so any key may be missing from the input.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.commission.PriorityDto")
data class PriorityDto(
    @SerialName("commission") val commission: String? = null,
    @SerialName("gateway") val gateway: String? = null,
    @SerialName("amount") val amount: String? = null,
    @SerialName("ttl") @Serializable(with = ZonedDateTimeSerializer::class) val ttl: ZonedDateTime? = null,
    @SerialName("travel_rule") val travelRule: Boolean? = null,
)
