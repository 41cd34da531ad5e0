/*
 * Callback that stores the received auth pages in the view model state and clears loading.
 */
package unnamed

import kotlinx.coroutines.flow.update

class FilterStateReducer(private val viewModel: CoinListViewModel) : (AuthVariant) -> Unit {
    override fun invoke(pages: AuthVariant) {
        viewModel.stateFlow.update {
            it.copy(authTypePages = pages, isLoading = false)
        }
    }
}
