/*
 * Pairs a price with an amount, either of which may be null.
 */
package unnamed

data class DepthAsksBidsModel(
    val price: Double?,
    val amount: Double?
)
