package unnamed

import kotlinx.coroutines.flow.update

/**
 * Обновление текста строки поиска
 *
 * @param query [String]
 */
fun CoinListViewModel.onSearchQueryChanged(query: String) {
    // The flag is false whenever the query contains a space, and the third argument is always
    // null.
    _stateFlow.update {
        it.copy(
            phonePassword = ModifierColors(query, !query.contains(" "), null)
        )
    }
}
