/*
 * Trade history page request: optional pair, required cursor, page size 20 by default.
 */
package unnamed

data class TradeHistoryRequestModel(
    val pair: String? = null,
    val cursor: String,
    val perPage: Int = 20,
)
