/*
 * Pairs a list of OrderInfo items with a nullable nextCursor string.
 */
package unnamed

data class PaginatedConvertItems(
    val items: List<OrderInfo>,
    val nextCursor: String?,
)
