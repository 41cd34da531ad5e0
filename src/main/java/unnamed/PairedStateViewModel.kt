/*
 * Item that holds two separate state holders, one for staking and one for the ticker.
 */
package unnamed

class PairedStateViewModel : BaseItem(23) {
    val stakingState = StateHolder()
    val tickerState = StateHolder()
}
