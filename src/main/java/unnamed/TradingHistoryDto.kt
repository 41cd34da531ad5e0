/*
 * Trade record decoded from JSON. Each field accepts a capitalized or camel-case key, and
 * createdAt also accepts a snake_case key and is parsed by ZonedDateTimeSerializer. Missing fields
 * default to null.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.trade.TradingHistoryDto")
data class TradingHistoryDto(
    @JsonNames("Symbol", "symbol")
    val symbol: String? = null,

    @JsonNames("Price", "price")
    val price: String? = null,

    @JsonNames("Quantity", "quantity")
    val quantity: String? = null,

    @JsonNames("Direction", "direction")
    val direction: String? = null,

    @JsonNames("CreatedAt", "createdAt", "created_at")
    @Serializable(with = ZonedDateTimeSerializer::class)
    val createdAt: ZonedDateTime? = null
)
