package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of /v2/trade/balances: the balances of the trade wallet.
 */
@Serializable
data class FallbackResponse(
    val state: Int? = null,
    val result: List<WalletBalanceDto>? = null,
)
