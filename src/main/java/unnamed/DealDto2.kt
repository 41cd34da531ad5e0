/*
 * Describes a network deal with every field nullable and defaulting to null, so missing JSON keys
 * still decode.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.tradingoverview.DealDto")
data class DealDto2 constructor(
    val id: String? = null,
    val state: String? = null,
    val createdAt: String? = null,
    val completedAt: String? = null,
    val averageFilledPrice: String? = null,
    val transactions: List<TransactionDto>? = null,
) {
    /**
     * The label reads DealDto, matching the serial name rather than this class name.
     */
    override fun toString(): String {
        return "DealDto(id=$id, state=$state, createdAt=$createdAt, completedAt=$completedAt, averageFilledPrice=$averageFilledPrice, transactions=$transactions)"
    }
}
