package unnamed

import kotlinx.serialization.Serializable

/**
 * The order book's two sides; each level is a pair read as [amount, price]. Both default to null.
 */
@Serializable
data class AsksBitsDataDto(
    val asks: List<List<Double>>? = null,
    val bids: List<List<Double>>? = null,
)
