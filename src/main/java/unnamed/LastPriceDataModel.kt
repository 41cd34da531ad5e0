/*
 * Data class pairing a nullable symbol with its nullable price text.
 */
package unnamed

data class LastPriceDataModel(
    val symbol: String?,
    val price: String?,
)
