/*
 * Drives a searchable, paged list of VASP items: each page request reads the current search query,
 * and a debounced watch on that query refreshes the pager.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.onEach

internal class VASPBottomSheetViewModel(
    val vaspRepository: RatesLoader,
) : BaseEffectViewModel<SearchState, PagingEvent, Any>() {

    init {
        // Screen state flow; the result is not kept
        MutableStateFlow(SearchState()).asStateFlow()
    }

    val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    /**
     * Each page load turns a blank query into null and formats any other query; e.g. a query of "
     * " sends null, and a null name or id from the repository becomes an empty string.
     */
    val paginationItems = createPagination(this) { cursor: String? ->
        val query = _searchQuery.value.ifBlank { null }
        val request = GetVASPListPaginatedUseCaseData(query?.let { formatQuery(it) }, cursor)
        when (val result = vaspRepository.fetch(request)) {
            is PagingResult.Error -> PagingResult.Error(result.value)
            is PagingResult.Page -> PagingResult.Page(
                result.items.map { dto -> VASPItemUiModel(dto.name ?: "", dto.url, dto.id ?: "") },
                result.metadata,
            )
        }
    }

    val pagingState = paginationItems.state

    /**
     * This block must come after paginationItems, because Kotlin runs initializers and init blocks
     * top to bottom and this block calls refresh on it.
     */
    init {
        // Reloads the list once the search query settles
        val searchChanges = StateChangesFlow(_searchQuery, 0).debounce(200L)
        searchChanges.onEach { _: String -> paginationItems.refresh() }.collectFlow()
    }

    fun onIntent(pagingEvent: PagingEvent) {
        when (pagingEvent) {
            is PagingEvent.SearchChanged -> _searchQuery.update { pagingEvent.search }
            PagingEvent.ScrollEndReached -> paginationItems.reset()
        }
    }
}
