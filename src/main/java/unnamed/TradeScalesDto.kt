/*
 * Serializable wrapper for a nullable list of scales, encoded under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.trade.TradeScalesDto")
data class TradeScalesDto(val data: List<ScaleDto>?)
