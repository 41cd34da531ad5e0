/*
 * Search screen state that defaults to not loading, index -1 and an empty field value; toString
 * labels it State.
 */
package unnamed

internal data class SearchState(
    val isLoading: Boolean = false,
    val selectedExchangeIndex: Int = -1,
    val searchFieldValue: ModifierColors<String> = ModifierColors(""),
) {
    override fun toString(): String =
        "State(isLoading=$isLoading, selectedExchangeIndex=$selectedExchangeIndex, searchFieldValue=$searchFieldValue)"
}
