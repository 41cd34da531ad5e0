/*
 * Keeps a list of markets and rebuilds the visible, sorted result whenever the sort step or the
 * search query changes. onEvent handles three events: Sort reorders the current result, Search
 * filters the full list by name and reapplies the stored sort, and OpenSpot sends a navigation
 * effect. Each state change copies the newest state inside a retry loop. The companion holds the
 * name filter and the name and numeric comparison helpers.
 */
package unnamed

import com.belvirel.corenavigation.Screen

class SortViewModel(
    router: ValueHolder4,
    spotRepository: MarketsSource
) : BaseEffectViewModel<SortState, SortEvent, SortEffect>() {

    /**
     * onEvent writes only to _state; readers get state, which is built from it.
     */
    val _state: vI2<SortState> = Cg0.d(SortState(0))
    val state: xb2<SortState> = sL1.g(_state)

    fun onEvent(event: SortEvent) {
        val stateFlow = _state
        when (event) {
            is SortEvent.Sort -> {
                // retry until the new state is swapped in atomically
                do {
                    // Each pass reads the value again, so losing a race recomputes from the newer
                    // markets instead of writing a stale copy.
                    val current = stateFlow.value
                    val updated = current.copy(
                        marketsListSearchResult = sortMarkets(current.marketsListSearchResult, event.step),
                        currentSort = event.step,
                    )
                } while (!stateFlow.b(current, updated))
            }

            is SortEvent.Search -> {
                do {
                    // Filtering starts from the full marketsList, not the previous result, so a
                    // shorter query widens the list again.
                    val current = stateFlow.value
                    val updated = current.copy(
                        marketsListSearchResult = sortMarkets(
                            filterByName(event.query, current.marketsList),
                            current.currentSort
                        ),
                        marketsSearchValue = event.query,
                    )
                } while (!stateFlow.b(current, updated))
            }
            is SortEvent.OpenSpot -> {
                sendEffect(
                    NavigateEffect(Screen.Spot(event.market))
                )
            }
        }
    }

    init {
        // Router events go through RouterCollector to SortRouterCallback, and the repository's
        // markets are paired with MarketsUpdate.
        val scope = viewScope
        val onRouterEvent = SortRouterCallback(this, 2)
        tE.m(scope, ul0.b, null, RouterCollector(router, scope, onRouterEvent, null), 2)

        val markets = spotRepository.observe(Unit, viewScope)
        val onMarkets = MarketsUpdate(null, this)
        Lz.d(this, xJ0(markets, onMarkets, 0))
    }

    fun sortMarkets(markets: List<Market>?, sortOrder: SortOrder?): List<Market>? {
        // A null list stays null; otherwise sortedWith returns a new, stable-sorted list.
        return if (markets != null) {
            val comparison = MarketComparison(sortOrder, this)
            markets.sortedWith(Comparator(comparison))
        } else {
            null
        }
    }

    companion object {
        /** Compares the part of the trade pair names before '_'; a missing name counts as empty. */
        @JvmStatic
        fun compareByName(first: Market, second: Market, ascending: Boolean): Int {
            val firstName = first.tradePair?.name?.let { mK2.b0(it, '_') } ?: ""
            val secondName = second.tradePair?.name?.let { mK2.b0(it, '_') } ?: ""
            // Descending swaps the operands, e.g. "btc" against "ETH" is negative ascending and
            // positive descending.
            return if (ascending) {
                firstName.compareTo(secondName, ignoreCase = true)
            } else {
                secondName.compareTo(firstName, ignoreCase = true)
            }
        }

        @JvmStatic
        fun compareByValue(first: Market, second: Market, ascending: Boolean, selector: (Market) -> Number): Int {
            // Converting to Double lets mixed Number types compare; e.g. 2 against 10.5 is
            // negative ascending.
            val firstValue = selector(first).toDouble()
            val secondValue = selector(second).toDouble()
            return if (ascending) firstValue.compareTo(secondValue) else secondValue.compareTo(firstValue)
        }

        @JvmStatic
        fun filterByName(query: String, markets: List<Market>?): ArrayList<Market>? {
            // Null gives null and an empty list gives an empty list; markets without a trade pair
            // name are dropped, and the rest keep their order.
            if (markets == null) return null
            val result = ArrayList<Market>()
            for (market in markets) {
                val name = market.tradePair?.name
                if (name != null && mK2.B(true, name, query)) {
                    result.add(market)
                }
            }
            return result
        }
    }
}
