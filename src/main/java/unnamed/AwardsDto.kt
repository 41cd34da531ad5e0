/*
 * Decoded awards data, read with kotlinx.serialization; every field is nullable and defaults to
 * null, so missing keys decode without error.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * When decoding, availableTask accepts either the available_tasks or the available_task key.
 */
@Serializable
data class AwardsDto(
    @JsonNames("available_tasks", "available_task")
    val availableTask: Int? = null,
    val kyc: KycDto? = null,
    val tasks: List<TaskDto>? = null,
    @SerialName("total_received") val totalReceived: String? = null,
    @SerialName("total_received_currency") val totalReceivedCurrency: String? = null
)
