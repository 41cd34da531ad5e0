/*
 * Carries amount, price, from and to, all as non-null strings.
 */
package unnamed

data class LimitConvertUseCaseData(
    val amount: String,
    val from: String,
    val price: String,
    val to: String
)
