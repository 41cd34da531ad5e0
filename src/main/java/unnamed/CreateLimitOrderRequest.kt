/*
 * Serializable limit-order body with price and quantity held as strings; quantity may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CreateLimitOrderRequest(
    val direction: String,
    val market: String,
    val price: String,
    val quantity: String? = null,
)
