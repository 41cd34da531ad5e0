/*
 * Order book request parameters: a required symbol and an optional scale.
 */
package unnamed

data class GetOrderBookUseCaseData(
    val scale: Int?,
    val symbol: String
)
