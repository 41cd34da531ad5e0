/*
 * Data holder that wraps a nullable list with an unspecified element type.
 */
package unnamed

data class MarketExchangeModel(
    val result: ArrayList<*>?
)
