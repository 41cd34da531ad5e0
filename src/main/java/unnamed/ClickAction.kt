/*
 * Wraps a click callback and one currency item into a no-argument function.
 */
package unnamed

class ClickAction(
    private val action: (SelectableCurrencyUiModel) -> Unit,
    private val item: SelectableCurrencyUiModel
) : () -> Unit {
    override fun invoke() {
        action(item)
    }
}
