/*
 * Serializable response with status, message and a TradingHistoryDto list; any field missing from
 * the input decodes as null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is set explicitly, so renaming the class does not change it.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.trade.TradingHistoryResponse")
data class TradingHistoryResponse(
    val status: String? = null,
    val message: String? = null,
    val data: List<TradingHistoryDto>? = null
)
