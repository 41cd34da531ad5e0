/*
 * Serializable record of one spot trading history entry. Every field is nullable and defaults to
 * null, so missing keys decode to null. Prices, quantities, states and timestamps stay as strings,
 * next to an optional nested deal.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.tradingoverview.SpotTransactionsHistoryResult")
data class SpotTransactionsHistoryResult(
    val id: String? = null,
    val type: String? = null,
    val direction: String? = null,
    val symbol: String? = null,
    val price: String? = null,
    val quantity: String? = null,
    val value: String? = null,
    val filledQuantity: String? = null,
    val filledValue: String? = null,
    val state: String? = null,
    val internalState: String? = null,
    val createdAt: String? = null,
    val finishedAt: String? = null,
    val deal: DealDto2? = null,
)
