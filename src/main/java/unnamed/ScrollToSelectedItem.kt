/*
 * Suspend callable that looks up state.selectedCountry in state.countries and hands its index, or
 * -1 when absent, to scrollToIndex.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScrollToSelectedItem(
    private val listState: ListState,
    private val state: SignUpState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val selectedIndex = state.countries.indexOf(state.selectedCountry)
        scrollToIndex(listState, selectedIndex)
    }
}
