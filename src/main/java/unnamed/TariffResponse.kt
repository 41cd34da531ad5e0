package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of /v1/exchange/tariff, shaped like TradingHistoryResponse: the tariff's steps under data.
 * Every field defaults to null, so absent keys decode without failing.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.tradingoverview.TariffResponse")
data class TariffResponse(
    val status: String? = null,
    val message: String? = null,
    val data: List<TariffStepDto>? = null
)
