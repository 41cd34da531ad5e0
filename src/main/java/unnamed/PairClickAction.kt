/*
 * Click callback that reports its bound pair item when invoked.
 */
package unnamed

internal class PairClickAction(private val onCurrencySelected: (CurrencyPairItem) -> Unit, val item: CurrencyPairItem) : () -> Unit {
    override fun invoke() = onCurrencySelected(item)
}
