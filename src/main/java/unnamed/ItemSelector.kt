/*
 * Maps an index to its currency item, the list's content type.
 */
package unnamed

class ItemSelector(private val list: List<SelectableCurrencyUiModel>) : (Int) -> SelectableCurrencyUiModel {
    override fun invoke(index: Int): SelectableCurrencyUiModel {
        return list[index]
    }
}
