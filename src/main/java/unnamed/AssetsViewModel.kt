/*
 * Drives an assets screen: a cursor-based pager loads wallet items for the selected wallet type
 * and the current search text, and the first non-empty allocation built from loaded items is
 * stored in filterState. The pager's loader reads filterState and searchQuery only when a page is
 * requested, so both must be updated before refresh is called. A wallet change refreshes the pager
 * at once. A search change refreshes it only after the query has been unchanged for 300 ms.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class AssetsViewModel(
    val useCase: AssetsUseCase,
) : BaseEffectViewModel<AssetsState, AssetsEvent, Any>() {

    val filterState = MutableStateFlow(AssetsState(isLoading = false))
    val filterStateFlow = filterState.asStateFlow()
    val searchQuery = MutableStateFlow("")
    val searchQueryFlow = searchQuery.asStateFlow()

    val pager: Pager<WalletItem> =
        createPagination(
            scope = this,
        ) { cursor ->
            val walletType = filterState.value.walletType ?: return@createPagination null

            val result = useCase.execute(
                AssetsQuery(
                    walletType = walletType,
                    filter = AssetsFilter(
                        cursor = cursor,
                        search = searchQuery.value
                    )
                )
            )

            // Items in a successful page are mapped to core models and the metadata is kept. An
            // error is passed through with its value.
            when (result) {
                is PagingResult.Page -> {
                    PagingResult.Page(
                        items = result.items.map { it.toCoreModel() },
                        metadata = result.metadata
                    )
                }

                is PagingResult.Error -> PagingResult.Error(result.value)
            }
        }

    val pagingData = pager.state
    init {
        launchBlock {
            pagingData.onEach { pagination ->
                    val items = pagination.items
                    // Compute allocation only when allocation is not already set
                    val currentAllocation = filterState.value.assetsAllocation
                    // Once a non-empty allocation is stored, later pages, searches and wallet
                    // changes leave it unchanged, because no event here clears it.
                    if (currentAllocation.isNullOrEmpty()) {
                        // Only items whose percentage parses to a number above zero are kept. They
                        // are ranked by ScoreComparator, and at most five are taken.
                        val topAssets = items
                            .mapNotNull { item ->
                                item.percentage
                                    ?.let { it.toDoubleOrNull() }
                                    ?.takeIf { it > 0.0 }
                                    ?.let { item to it }
                            }
                            .sortedWith(ScoreComparator<WalletItem>())
                            .take(5)
                            .map { (item, amount) ->
                                AssetAllocationItem(
                                    color = AssetColor(item),
                                    percentage = amount,
                                    displayName = StringResources.orEmpty(item.label?.let { UiText.Str(it) }),
                                )
                            }

                        // For example, if the top assets hold 40, 25 and 10, the remainder is 25
                        // and becomes the "others" slice.
                        val remainingPercentage = 100.0 - topAssets.sumOf { it.percentage }
                        val others = AssetAllocationItem(
                            color = OthersColor.DEFAULT,
                            percentage = remainingPercentage,
                            displayName = UiText.resource(R.string.ui_text_others),
                        )

                        filterState.update {
                            it.copy(
                                assetsAllocation = if (topAssets.isNotEmpty()) {
                                    // The others slice is added only when the top assets sum to
                                    // less than 100. With no qualifying items, the allocation
                                    // stays empty, so the next emission tries again.
                                    topAssets + if (remainingPercentage > 0.0) listOf(others) else emptyList()
                                } else {
                                    topAssets
                                }
                            )
                        }
                    }
                }.collectFlow()
        }

        // Refresh the pagination once the search query has settled
        launchBlock {
            StateChangesFlow(searchQuery, 0)
                .debounce(300L)
                .collectLatest {
                    // collectLatest cancels a refresh block that is still running when a newer
                    // settled query arrives.
                    pager.refresh()
                }
        }
    }


    fun handleEvent(event: AssetsEvent) {
        when (event) {
            is AssetsEvent.WalletChanged -> {
                // If any link in this chain is null, the event is ignored.
                val walletType = event.screen?.walletType
                    ?.let { AccountType.fromValue(it) }
                    ?: return

                // Reselecting the current wallet type does not trigger another refresh.
                if (filterState.value.walletType == walletType) return

                filterState.update { it.copy(walletType = walletType) }
                pager.refresh()
            }

            is AssetsEvent.SearchChanged -> {
                val query = event.query

                // The pager is not refreshed here. The debounced collector in init reacts to this
                // change.
                searchQuery.update { query }
                filterState.update { it.copy(search = query) }
            }

            // Refresh resets the pager rather than calling refresh as the other events do.
            AssetsEvent.Refresh -> pager.reset()

            AssetsEvent.Pause -> {
                pager.setPaused(true)
            }

            AssetsEvent.Resume -> {
                pager.setPaused(false)
            }
        }
    }
}
