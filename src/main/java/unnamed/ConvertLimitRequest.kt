/*
 * Serializable holder of amount, from, price and to, all four kept as strings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ConvertLimitRequest(
    val amount: String,
    val from: String,
    val price: String,
    val to: String,
)
