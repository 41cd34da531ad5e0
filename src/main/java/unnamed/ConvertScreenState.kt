/*
 * Holds the immutable UI state of the convert screen; defaults start it loading, on the market
 * tab, with no rate and no directions.
 */
package unnamed

data class ConvertScreenState(
    val rate: String? = null,
    val isLoading: Boolean = true,
    val fromConvertValue: ConvertValue = ConvertValue(DateField.FROM),
    val toConvertValue: ConvertValue = ConvertValue(DateField.TO),
    val currentTab: ConvertTab = ConvertTab.MARKET,
    val directions: List<ConvertPair> = emptyList(),
) {
    /**
     * The text is labelled "State" instead of the class name and lists every constructor field in
     * order.
     */
    override fun toString(): String =
        "State(rate=$rate, isLoading=$isLoading, fromConvertValue=$fromConvertValue, toConvertValue=$toConvertValue, currentTab=$currentTab, directions=$directions)"
}
