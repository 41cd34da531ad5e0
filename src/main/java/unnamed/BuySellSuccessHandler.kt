/*
 * Reacts to each resource state emitted for a buy or sell order; only a success changes anything.
 * On success it takes the executed order out of the wrapped wallet model and finds the quote whose
 * second component equals the order's symbol. It rebuilds that quote with the order id as its
 * fourth component. create copies the view model into a fresh handler and stores the incoming
 * state in resourceState, and invoke then runs invokeSuspend on that copy, so each emission is
 * handled by its own instance.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspend lambda for buy/sell results: on success, replaces the fourth value of the matching quote
 * with the result's value and refreshes the view model.
 */
@gk0(c = "com.sampleco.featuretradingspot.ui.trade.buySell.BuySellViewModel\$special\$\$inlined\$onSuccess\$2", f = "BuySellViewModel.kt", l = [], m = "invokeSuspend")
class BuySellSuccessHandler(
    val viewModel: OrderViewModel,
    completion: Continuation<*>?
) : jO2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set by create before invokeSuspend runs; invokeSuspend casts it to a resource state, so a
     * value of another type throws ClassCastException.
     */
    var resourceState: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val handler = BuySellSuccessHandler(viewModel, completion)
        handler.resourceState = value
        @Suppress("UNCHECKED_CAST")
        return handler as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as Resource.ResourceState<*, *>, completion as Continuation<*>) as BuySellSuccessHandler).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        Wi2.b(result)
        when (val state = resourceState as Resource.ResourceState<*, *>) {
            is Resource.ResourceState.Loading -> Unit

            is Resource.ResourceState.ResourceSuccess -> {
                // Executed order.
                val exec: ExecOrderModel = (state.data as TradeWalletModel).data

                // Converted to text because the rebuilt Quote receives it as a string in its
                // fourth position.
                val orderId = exec.orderId.toString()
                val viewModel = this.viewModel
                // Copies the current list so the view model's list is not edited in place; the
                // change is published only by the assignment below.
                val quotes = ArrayList(viewModel.quotes)
                // Yields -1 when no quote carries the order's symbol, and then the quotes and
                // totals are left as they were.
                val index: Int = quotes.indexOfFirst { it.component2() == exec.symbol }

                if (index != -1) {
                    val old: Quote = quotes[index]
                    val updated = Quote(
                        old.component1(),
                        old.component2(),
                        old.component3(),
                        orderId,
                        old.component5(),
                        old.component6(),
                        old.component7(),
                        old.component8(),
                        old.component9(),
                        old.component10(),
                        old.component11(),
                        old.component12())
                    quotes[index] = updated
                    // The new list is assigned before the three calls below run.
                    viewModel.quotes = quotes
                    viewModel.refreshQuote()
                    viewModel.recalcTotals()
                    viewModel.recalcPercent()
                }
            }

            is Resource.ResourceState.Failure -> Unit
        }
        return Unit
    }
}
