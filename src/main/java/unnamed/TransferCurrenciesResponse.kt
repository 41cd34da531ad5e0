package unnamed

import kotlinx.serialization.Serializable

/** Answer of v1/user/transfer/currencies: the coins a transfer can move. */
@Serializable
data class TransferCurrenciesResponse(
    val result: List<TransferCurrencyDto>? = null,
)
