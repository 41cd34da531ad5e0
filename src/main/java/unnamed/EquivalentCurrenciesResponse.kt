package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of v1/config/equivalent-currency/list: the currencies under "result". */
@Serializable
data class EquivalentCurrenciesResponse(
    @SerialName("result")
    val currencies: List<TargetCurrencyDto>? = null,
)
