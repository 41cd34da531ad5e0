/*
 * A selection is either one coin on a given merchant and network, or all coins; each carries a
 * discount percent.
 */
package unnamed

sealed interface CoinSelection {
    data class SingleCoin(  val currency: String, val discountPercent: String, val merchantId: String, val network: String   ) : CoinSelection
    data class AllCoins(  val uuid: String, val discountPercent: String   ) : CoinSelection
}
