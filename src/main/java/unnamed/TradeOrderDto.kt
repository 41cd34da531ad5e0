/*
 * Holds one trade order decoded from JSON, and every field is nullable with a null default, so a
 * missing key leaves that field null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * SerialName renames a key, so side is read only from direction, while JsonNames adds other keys
 * accepted while decoding; for example, created_at or createdAt both fill date.
 */
@Serializable
data class TradeOrderDto(
    val id: String? = null,
    val type: String? = null,
    @SerialName("direction") val side: String? = null,
    @SerialName("symbol") val pair: String? = null,
    val price: String? = null,
    @JsonNames("average_filled_price", "averageFilledPrice") val rate: String? = null,
    @SerialName("quantity") val amount: String? = null,
    @JsonNames("filled_quantity", "filledQuantity") val filledAmount: String? = null,
    val value: String? = null,
    @JsonNames("filled_value", "filledValue") val filledValue: String? = null,
    @JsonNames("created_at", "createdAt") val date: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @JsonNames("completedAt", "finished_At", "completed_at") val finishedAt: String? = null,
    val state: String? = null,
    val internalState: String? = null,
    @JsonNames("isCompleted", "is_completed") val isCompleted: Boolean? = null,
    @SerialName("deal") val dealDto: DealDto? = null,
)
