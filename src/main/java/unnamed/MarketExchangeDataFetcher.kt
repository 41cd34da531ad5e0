/*
 * Applies one emitted resource state of the market exchange fetch for a symbol to the buy/sell
 * view model. Loading and Failure states change nothing. A success state is searched for the first
 * item matching the symbol, and that item's currencies, size limits and decimal sizes are copied
 * into uiState inside a retry loop. After that, amounts and validation are refreshed. create
 * builds a new instance that holds the emitted value, and invoke creates one and runs it straight
 * away.
 */
package unnamed

import kotlin.coroutines.Continuation
import unnamed.Resource.ResourceState

@gk0(
    c = "com.belvirel.featuretradingspot.ui.trade.buySell.BuySellViewModel\$fetchMarketExchangeData\$1",
    f = "BuySellViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
class MarketExchangeDataFetcher(
    @JvmField val viewModel: BuySellViewModel,
    @JvmField val symbol: String,
    continuation: Continuation<in MarketExchangeDataFetcher>?
) : jO2(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var resource: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val fetcher = MarketExchangeDataFetcher(viewModel, symbol, completion as Continuation<in MarketExchangeDataFetcher>)
        fetcher.resource = value
        return fetcher as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The casts throw unless the first argument is a ResourceState and the second is a
        // Continuation.
        return (create(p1 as ResourceState<*, *>, p2 as Continuation<*>) as MarketExchangeDataFetcher).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        Wi2.b(result)
        val resourceState = this.resource as ResourceState<*, *>
        // Loading and Failure skip straight to returning Unit, and any state other than these and
        // ResourceSuccess throws kI1.
        if (resourceState !is ResourceState.Loading && resourceState !is ResourceState.Failure) {
            if (resourceState !is ResourceState.ResourceSuccess) {
                throw kI1(0)
            }
            val items = (resourceState.value as MarketExchangeModel).result
            // Entry of the market list that belongs to the selected symbol
            var item: MarketExchangeItem? = null
            // If the result list is null, item stays null, so every field below falls back to an
            // empty string or 0.
            if (items != null) {
                val iterator = items.iterator()
                var found: Any?
                while (true) {
                    // When the list runs out without a match, found is set to null, so no stale
                    // element is kept.
                    if (!iterator.hasNext()) {
                        found = null
                        break
                    }
                    found = iterator.next()
                    if (n41.c((found as MarketExchangeItem).symbol, symbol)) {
                        break
                    }
                }
                item = found as MarketExchangeItem?
            }
            val viewModel = this.viewModel
            val stateFlow = viewModel.uiState
            // Retries until the new state is published without a concurrent change
            do {
                // Each pass reads the latest state and builds the copy from it, so values written
                // by others between passes are kept.
                val current = stateFlow.value
                val state = current as BuySellState
                // When the item or one of its fields is missing, the result is an empty string.
                val s = item?.base_currency ?: ""
                val s1 = item?.base_currency_min_size ?: ""
                val s2 = item?.quote_currency_min_size ?: ""
                val s3 = item?.base_currency_max_size ?: ""
                val s4 = item?.quote_currency_max_size ?: ""
                val s5 = item?.quote_currency ?: ""
                // Decimal sizes come as strings: "8" gives 8 and null gives 0, but a non-numeric
                // string throws NumberFormatException.
                val v = item?.sell_currency_decimal_part_size?.let { Integer.parseInt(it) } ?: 0
                val v1 = item?.buy_currency_decimal_part_size?.let { Integer.parseInt(it) } ?: 0
            } while (!stateFlow.b(
                    current,
                    BuySellState.copyDefault(state, null, null, null, null, null, null, null, null, s, s5, s1, s2, s3, s4, null, null, false,
                        false, v, v1, 0.0f, false, false, false, false, 132612607)
                )
            )
            // Both refreshes run only after the loop has stored the new state.
            viewModel.refreshAmounts()
            viewModel.refreshValidation()
        }
        return Unit
    }
}
