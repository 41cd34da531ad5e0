/*
 * Holds four display strings: from, to, commission and total amount.
 */
package unnamed

data class CalculateModel(
    val from: String,
    val to: String,
    val commission: String,
    val totalAmount: String
)
