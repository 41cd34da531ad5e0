/*
 * Closed set of coin selection actions, whose one case hands back the selected coin.
 */
package unnamed

sealed interface CoinSelectionAction {
    data class ReturnSelectedCoin(val coin: KV) : CoinSelectionAction
}
