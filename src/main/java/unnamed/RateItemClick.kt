/*
 * Click handler that passes the item's currency code to onSelect unless the row is already
 * selected or the code is null.
 */
package unnamed

class RateItemClick(
    val item: CourseSourceUiModel,
    val isSelected: Boolean,
    val onSelect: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val code = item.currencyCode
        if (!isSelected && code != null) {
            onSelect(code)
        }
    }
}
