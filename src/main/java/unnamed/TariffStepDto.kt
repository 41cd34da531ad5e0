/*
 * Serializable tariff tier that maps the snake_case keys from_turnover, maker_percent and
 * taker_percent onto mutable string fields, each null when its key is absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.tradingoverview.TariffStepDto")
data class TariffStepDto(
    var step: String? = null,
    @SerialName("from_turnover") var fromTurnover: String? = null,
    @SerialName("maker_percent") var makerPercent: String? = null,
    @SerialName("taker_percent") var takerPercent: String? = null
)
