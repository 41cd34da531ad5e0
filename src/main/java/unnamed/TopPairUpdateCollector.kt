/*
 * Takes each emitted resource state and, on success, puts the first ticker whose symbol equals
 * pairSymbol into the view model's selected pair, mapped to a pair UI model. invoke goes through
 * create, which builds a new collector holding the state, and then runs invokeSuspend on it at
 * once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState.Failure
import unnamed.Resource.ResourceState.Loading
import unnamed.Resource.ResourceState.ResourceSuccess

/** Puts the ticker matching [pairSymbol] from a successful result into the state of [TopPairBlockViewModel]. */
class TopPairUpdateCollector(
    completion: Continuation<Any?>?,
    val viewModel: TopPairBlockViewModel,
    val pairSymbol: String
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = TopPairUpdateCollector(
            completion as Continuation<Any?>,
            this.viewModel,
            this.pairSymbol
        )
        collector.resultState = value
        return collector as Continuation<Unit>
    }

    override operator fun invoke(first: Any?, second: Any?): Any? {
        return (create(first as Resource.ResourceState<*, *>?, second as Continuation<*>) as TopPairUpdateCollector)
            .invokeSuspend(Result.success(Unit))
    }

    var resultState: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val resource = this.resultState as Resource.ResourceState<*, *>?
        if (resource !is Loading) {
            if (resource is ResourceSuccess) {
                // With no matching ticker the pair is null, so the selected pair is cleared.
                val tickerModel = (resource.data as List<*>)
                    .firstOrNull { (it as TickerModel).symbol == pairSymbol } as TickerModel?
                val pair = tickerModel?.toPair()
                this.viewModel.mutableState.update { state ->
                    state.copy(selectedPair = pair?.toPairUiModel())
                }
            } else if (resource !is Failure) {
                // A null state also ends here, since it is neither a success nor a failure.
                throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }
}
