/*
 * Suspend lambda that handles a loading result for LastTradesViewModel. A success stores its trade
 * list in uiState, while loading and failure leave the state unchanged. create builds a new
 * instance holding the value, and invoke runs that new instance.
 */
package unnamed

import kotlin.coroutines.Continuation

@SuspendDebugMetadata(
    c = "com.example.featuretradingspot.ui.chart.lasttrades.LastTradesViewModel\$loadLastTrades\$lambda\$8\$\$inlined\$onSuccess\$1",
    f = "LastTradesViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
class LastTradesSuccessCollector(
    completion: Continuation<*>?,
    val owner: LastTradesViewModel,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = LastTradesSuccessCollector(completion, owner)
        collector.result = value
        @Suppress("UNCHECKED_CAST")
        return collector as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call works on a fresh copy, so concurrent collections do not share the result
        // field.
        return (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>) as LastTradesSuccessCollector)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        ResultChecks.throwOnFailure(outcome)
        val state = result as Resource.ResourceState<*, *>
        if (state !is Resource.ResourceState.Loading) {
            if (state is Resource.ResourceState.ResourceSuccess<*>) {
                val trades = state.data as List<*>
                val uiState = owner.uiState
                // keep at most nine trades
                while (true) {
                    val value = uiState.value
                    // If another writer changes uiState between the read and compareAndSet, the
                    // loop reads the value again and retries until its copy is stored.
                    if (uiState.compareAndSet(value, value.copy(trades = ListUtils.take(trades, 9)))) {
                        break
                    }
                }
            } else if (state !is Resource.ResourceState.Failure) {
                // Any state that is not loading, success or failure ends in
                // NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }
}
