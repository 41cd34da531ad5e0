/*
 * Open-orders request: cursor required, pair optional, 10 per page by default.
 */
package unnamed

data class OpenOrdersRequestModel(
    val pair: String? = null,
    val cursor: String,
    val perPage: Int = 10,
)
