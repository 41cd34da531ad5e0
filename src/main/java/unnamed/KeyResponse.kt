package unnamed

import kotlinx.serialization.Serializable

/**
 * Body of api/v2/tariff for one market, shaped like TariffResponse: the market's tariff steps
 * under data.
 */
@Serializable
data class KeyResponse(
    val status: String? = null,
    val message: String? = null,
    val data: List<TariffStepDto>? = null
)
