package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One market of the exchange's market list: its symbol, its two currencies, the smallest and
 * largest order sizes in each, and how many decimals an amount may have on each side.
 */
@Serializable
@Suppress("PropertyName")
data class MarketExchangeItem(
    val symbol: String? = null,
    val base_currency: String? = null,
    val quote_currency: String? = null,
    val base_currency_min_size: String? = null,
    val quote_currency_min_size: String? = null,
    val base_currency_max_size: String? = null,
    val quote_currency_max_size: String? = null,
    val sell_currency_decimal_part_size: String? = null,
    val buy_currency_decimal_part_size: String? = null,
)
