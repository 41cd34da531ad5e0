/*
 * Closed set of screen events: a search change, a start with either a merchant UUID or coins, and
 * a coin click.
 */
package unnamed

sealed interface ScreenEvent {

    data class SearchChanged(val value: String) : ScreenEvent

    data class ScreenStartedWithMerchantUuid(val merchantUuid: String) : ScreenEvent

    data class ScreenStartedWithCoins(val coins: List<CoinModel>) : ScreenEvent

    data class CoinClicked(val value: CoinModel) : ScreenEvent

}
